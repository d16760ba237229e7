/*
 * Shows the promoter-number form: it inflates fragment_promotion_layout and finds its edit text
 * and save button. It reads the saved own number and gives the button, that number, the button's
 * name as a string and the edit text to RASViewSetOnClickListener. The number is read once per
 * view creation, so a number saved later is seen only when the view is built again.
 */
package com.cydavo.activity.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cydavo.activity.R;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;

/**
 * 推广员：填写推荐本机的推广员的手机号并保存。The save button's listener checks the number and opens the
 * confirm dialog; it is also given the promoter's own saved number (prefs "MyPromotion_phone",
 * written by RASMyPromotionFragment).
 */
public class RASPromotionFragment extends Fragment {

	EditText fragment_promotion_layout_editText;
	Button fragment_promotion_layout_save_button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_promotion_layout, null);

		fragment_promotion_layout_editText = (EditText) view.findViewById(R.id.fragment_promotion_layout_editText);
		fragment_promotion_layout_save_button = (Button) view.findViewById(R.id.fragment_promotion_layout_save_button);

		// Gives "" when no number has been saved under "userPhoneNum".
		String phoneNumber = getActivity().getSharedPreferences("MyPromotion_phone", Context.MODE_PRIVATE).getString("userPhoneNum", "");
		new RASViewSetOnClickListener(getActivity(), fragment_promotion_layout_save_button, phoneNumber,
				"fragment_promotion_layout_save_button", fragment_promotion_layout_editText);

		return view;
	}
}
