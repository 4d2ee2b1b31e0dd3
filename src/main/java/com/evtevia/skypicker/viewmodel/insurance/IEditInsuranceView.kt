/*
 * View contract for editing insurance that adds nothing beyond IToolbarView.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface IEditInsuranceView : IToolbarView
