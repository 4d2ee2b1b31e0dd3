/*
 * Contract for a screen that shows a list of hotels and can be shown, hidden or marked as loading.
 */
package com.draviria.android.search.hotel;

import com.draviria.android.search.hotel.network.Hotel;
import com.evtevia.skypicker.viewmodel.base.IBaseView;

import java.util.List;

public interface IHotelView extends IBaseView {

  void setHotels(List<Hotel> hotels);

  void setVisible(boolean isVisible);

  @Override
  void setLoading(boolean loading);

}
