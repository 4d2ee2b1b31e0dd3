/*
 * Declares a body-less class whose ResourcesHelper constructor parameter is not stored.
 */
package com.draviria.android.search.utils

import com.draviria.android.core.helper.ResourcesHelper

class FormValidator(resources: ResourcesHelper)
