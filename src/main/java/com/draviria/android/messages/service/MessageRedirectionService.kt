/*
 * A started Android service that runs when a message is opened. It reads a navigation target and a
 * message descriptor from Base64, serialized intent extras. It then marks the message seen, and
 * also attributed when its deeplink still needs attribution. Next it tracks the redirection,
 * navigates, and stops itself. The companion builds the ServiceNavigable that carries those two
 * extras, deriving the descriptor from whatever message aspects are present. The seen and
 * attribution requests are kept in the service's disposable storage, and clearing that storage is
 * put off past destruction.
 */
package com.draviria.android.messages.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.draviria.android.app.navigation.Navigator
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.model.INavigable
import com.draviria.android.core.model.ServiceNavigable
import com.draviria.android.deeplink.model.toAffilParameters
import com.draviria.android.deeplink.model.toMarketingParameters
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.messages.engine.MessagesEngine
import com.draviria.android.messages.model.MessageDescriptor
import com.draviria.android.messages.tracking.MessagesEventTracker
import com.draviria.mobile.util.extension.deserialize
import com.draviria.mobile.util.extension.fromBase64
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IExponeaMarketingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import io.reactivex.Completable
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MessageRedirectionService : Service(), IDisposableStorage by DisposableStorage() {

	/**
	 * Dependencies are injected lazily through Koin, so they are resolved on first use inside
	 * onStartCommand.
	 */
	private val navigator: Navigator by inject()
	private val crashlytics: Crashlytics by inject()
	private val parserComponents: ParserComponents by inject()
	private val messagesEngine: MessagesEngine by inject()
	private val eventTracker: MessagesEventTracker by inject()

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		Timber.d("onStartCommand()")
		// The extra keys must match the map keys written by createNavigable; a missing extra
		// becomes null and leads to the early stop below.
		val navigable = intent?.extras?.getString("navigable")?.fromBase64()?.deserialize() as INavigable?
		val descriptor = intent?.extras?.getString("message_descriptor")?.fromBase64()?.deserialize() as MessageDescriptor?

		if (navigable == null || descriptor == null) {
			Timber.e("onStartCommand(): params were not passed successfully")
			// The service stops without tracking or navigating when either value is missing.
			stopSelf()
		} else {
			// Attribution is done only once: an unattributed descriptor with a non-empty deeplink
			// gets its deeplink parsed with attribution-only components and is marked seen and
			// attributed. Every other descriptor is only marked seen.
			if (!descriptor.isAttributed && !descriptor.deeplink.isNullOrEmpty()) {
				DeeplinkParser(descriptor.deeplink!!, parserComponents.attributionOnly, crashlytics).parse()
				// A null messageId skips the network request, but tracking and navigation still
				// happen.
				descriptor.messageId?.let { setMessageSeenAndAttributed(it.toInt()) }
				eventTracker.onMessageRedirection(descriptor)
				// The request started above runs asynchronously, so navigation and stopSelf do not
				// wait for it.
				navigator.performNavigable(this, navigable)
				stopSelf()
			} else {
				descriptor.messageId?.let { setMessageSeen(it.toInt()) }
				eventTracker.onMessageRedirection(descriptor)
				navigator.performNavigable(this, navigable)
				stopSelf()
			}
		}

		// The service is not restarted by the system if it is killed before finishing.
		return START_NOT_STICKY
	}

	/**
	 * Binding is not supported; the service is only started.
	 */
	override fun onBind(intent: Intent?): IBinder? = null

	/**
	 * The stored disposables are not cleared here. A 90-second timer, kept in the same storage,
	 * clears all of them when it fires.
	 */
	override fun onDestroy() {
		super.onDestroy()

		//there is seen/attribution request going on in parallel and once destroyed, they might be disposed before finish
		Completable.timer(90, TimeUnit.SECONDS).subscribe(::clearDisposables).storeDisposable(this)
	}

	private fun setMessageSeen(messageId: Int) {
		// onErrorComplete turns a failed request into completion, since subscribe() is given no
		// error handler.
		messagesEngine.setMessageSeen(messageId).onErrorComplete().subscribe().storeDisposable(this)
	}

	private fun setMessageSeenAndAttributed(messageId: Int) {
		messagesEngine.setMessageSeenAndAttributed(messageId).onErrorComplete().subscribe().storeDisposable(this)
	}

	companion object {

		/**
		 * The map keys here are the ones onStartCommand reads back.
		 */
		fun createNavigable(navigable: INavigable, messageDescriptor: MessageDescriptor) =
				ServiceNavigable(MessageRedirectionService::class.java, mutableMapOf(
						"navigable" to navigable,
						"message_descriptor" to messageDescriptor
				))

		/**
		 * Each optional descriptor field is null when the message lacks the matching aspect.
		 * Exponea fields need IExponeaMarketingMessage, and the deeplink and parameters need
		 * ILinkMessage. The action part is null when no action is passed. message.attributed
		 * becomes the flag that onStartCommand checks.
		 */
		fun <TMessage : IMessage> INavigable.toRedirectionService(message: TMessage, action: IActionsMessage.Action? = null) =
				toRedirectionService(
						MessageDescriptor(
								message.id,
								message.type,
								message.type.isFromExponea,
								(message as? IExponeaMarketingMessage)?.campaignId,
								(message as? IExponeaMarketingMessage)?.campaignName,
								(message as? IExponeaMarketingMessage)?.actionId,
								action?.let { MessageDescriptor.AdditionalActionDescriptor(it.actionType.toString(), it.title, it.url) },
								(message as? ILinkMessage)?.url,
								(message as? ILinkMessage)?.url?.toAffilParameters(),
								(message as? ILinkMessage)?.url?.toMarketingParameters(),
								message.attributed)
						)

		fun INavigable.toRedirectionService(messageDescriptor: MessageDescriptor) = createNavigable(this, messageDescriptor)
	}
}
