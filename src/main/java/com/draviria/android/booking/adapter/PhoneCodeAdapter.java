/*
 * Spinner adapter that binds each PhoneCode's country flag, dial code and country name into a row.
 * Both getView and getDropDownView inflate a row only when no recycled view is given, then share
 * fillItemData, which reads the item at that position from the list passed to the constructor. The
 * boolean constructor flag picks between the phone-code and invoice-country layouts for the closed
 * view. The drop-down layout comes from setDropDownViewResource.
 */
package com.draviria.android.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draviria.android.booking.model.bookflight.PhoneCode;
import com.draviria.android.core.helper.image.ImageHelper;
import com.draviria.android.utils.ImageUtilsKt;
import com.skypicker.main.R;

import java.util.List;

public class PhoneCodeAdapter extends ArrayAdapter<PhoneCode> {

    private ImageHelper mImageHelper;
    private LayoutInflater mLayoutInflater;
    private List<PhoneCode> mPhoneCodes;
    private int mPhoneCodeLayoutId;
    /**
     * Zero until setDropDownViewResource is called, so that call must come before any drop-down
     * row is inflated.
     */
    private int mPhoneCodeDropDownResourceId;

    public PhoneCodeAdapter(Context context, ImageHelper  loadImage, boolean isPhone, List<PhoneCode> phoneCodes) {
        // The same layout choice is also stored in mPhoneCodeLayoutId, because getView inflates
        // its rows itself rather than through the superclass.
        super(context, isPhone? R.layout.item_booking_contact_info_phone_code : R.layout.item_booking_invoice_country, phoneCodes);
        mImageHelper = loadImage;
        mLayoutInflater = LayoutInflater.from(context);
        mPhoneCodes = phoneCodes;
        if(!isPhone){
            mPhoneCodeLayoutId = R.layout.item_booking_invoice_country;
        } else{
            mPhoneCodeLayoutId = R.layout.item_booking_contact_info_phone_code;
        }
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        // Kept locally because the overridden getDropDownView inflates with this id rather than
        // relying on the superclass.
        mPhoneCodeDropDownResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mLayoutInflater.inflate(mPhoneCodeLayoutId, parent, false);
        }
        fillItemData(position, convertView);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mLayoutInflater.inflate(mPhoneCodeDropDownResourceId, parent, false);
        }
        fillItemData(position, convertView);
        return convertView;
    }

    public List<PhoneCode> getPhoneCodes(){
        return mPhoneCodes;
    }

    /**
     * A text view that is missing from the inflated layout is skipped, so either row layout can be
     * bound here.
     */
    private View fillItemData(int position, View convertView) {
        PhoneCode phoneCode = mPhoneCodes.get(position);
        ImageView flag = convertView.findViewById(R.id.country_flag_image_view);
        TextView phoneCodeTextView = convertView.findViewById(R.id.phone_code_text_view);
        TextView countryNameTextView = convertView.findViewById(R.id.country_name_text_view);
        loadCountryFlag(phoneCode.getCountryCode(), flag);
        if(phoneCodeTextView != null){
            phoneCodeTextView.setText(phoneCode.getPhoneCode());
        }
        if (countryNameTextView != null) {
            countryNameTextView.setText(phoneCode.getCountryName());
        }
        return convertView;
    }

    private void loadCountryFlag(String countryCode, final ImageView flagImageView) {
        String countryFlagUrl = ImageUtilsKt.formatCountryFlagUrl(countryCode, false);
        mImageHelper.loadImageInto(flagImageView, countryFlagUrl, 0, null);
    }
}
