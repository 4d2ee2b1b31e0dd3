/*
 * Renders the helpdesk conversation list in Compose inside a fragment. newInstance stores the list
 * arguments. Once the view is created, they are read back and passed to
 * StandaloneHelpdeskConversationListScreen with a back callback.
 */
package com.draviria.android.feature.helpdesk.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.draviria.android.feature.helpdesk.R
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.extension.setFragmentContent
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.extension.simpleNavigateUp

class HelpdeskConversationListFragment : Fragment(R.layout.helpdesk_conversation_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no compose_view, the safe call skips this block and nothing is drawn.
        view.findViewById<ComposeView>(R.id.compose_view)?.setFragmentContent {
            AppTheme {
                // A fragment not built through newInstance has no arguments, so this throws
                // MissingArgumentsException.
                val args: HelpdeskConversationListViewModel.Arguments =
                    getArguments { throw MissingArgumentsException() }
                // The activity is looked up here so the back callback can navigate up from it.
                val activity = requireActivity()
                StandaloneHelpdeskConversationListScreen(
                    args,
                    { activity.simpleNavigateUp() }
                )
            }
        }
    }

    companion object {
        /**
         * This is the way to create the fragment with the arguments that onViewCreated reads.
         */
        fun newInstance(arguments: HelpdeskConversationListViewModel.Arguments) =
            HelpdeskConversationListFragment().putArguments(arguments)
    }
}
