/*
 * Shows the user's promotion phone number and the promotion count the server returns for it. When
 * the view is built, a number saved in private preferences is loaded; if one is present, it is
 * displayed, copied to RASConstant.RecommendedNum and used to fetch the count. The host activity
 * can push a new number through onMainAction, which fetches the count again. The number is written
 * back to preferences only after a reply whose error field is not 1.
 */
package com.cydavo.activity.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.RASRecommendedActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through newInstance, because onCreate reads the position from the arguments
 * Bundle.
 */
public class RASMyPromotionFragment extends Fragment implements RASRecommendedActivity.OnMainListener{
	
	
	Button fragment_mypromotion_layout_textView_edit_telephone_button;
	public TextView fragment_mypromotion_layout_textView_my_phone_access_num,fragment_mypromotion_layout_textView_telephone;
	public RelativeLayout fragment_mypromotion_layout_share_RelativeLayout;
    public static final String ARG_POSITION = "position";
    public int position;
	public RASHttpUtils httpUtils =new RASHttpUtils();
	/**
	 * Num holds the last data string from the server; userPhoneNum stays null until getUserData or
	 * onMainAction sets it.
	 */
	public String Num = "",userPhoneNum;
	public FinalHttp finalHttp=new FinalHttp();
	public static RASMyPromotionFragment newInstance(int position) {
		RASMyPromotionFragment f = new RASMyPromotionFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor, so this
        // line then throws.
        position = getArguments().getInt(ARG_POSITION);
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_mypromotion_layout, null);
		

		fragment_mypromotion_layout_textView_edit_telephone_button=(Button) view.findViewById(R.id.fragment_mypromotion_layout_textView_edit_telephone_button);
		new RASViewSetOnClickListener(getActivity(), fragment_mypromotion_layout_textView_edit_telephone_button, "fragment_mypromotion_layout_textView_edit_telephone_button");
		
		fragment_mypromotion_layout_textView_telephone=(TextView) view.findViewById(R.id.fragment_mypromotion_layout_textView_telephone);
		
		
		fragment_mypromotion_layout_textView_my_phone_access_num=(TextView) view.findViewById(R.id.fragment_mypromotion_layout_textView_my_phone_access_num);
		
		
		fragment_mypromotion_layout_share_RelativeLayout=(RelativeLayout) view.findViewById(R.id.fragment_mypromotion_layout_share_RelativeLayout);
		new RASViewSetOnClickListener(getActivity(), fragment_mypromotion_layout_share_RelativeLayout, "fragment_mypromotion_layout_share_RelativeLayout");
		
		
		getUserData();
		// getUserData leaves userPhoneNum as the saved string, or empty when nothing was saved, so
		// this check skips the request when no number is stored.
		if (userPhoneNum!=null&&!userPhoneNum.equals("")) {
			//请求网络获取数据
			RASConstant.RecommendedNum=userPhoneNum;
			fragment_mypromotion_layout_textView_telephone.setText(userPhoneNum);
			
			getUserExtensionNumAsyncTask();
			
		}
		
		
		return view;
	}
	
	
	
	// 网络请求获取推广次数
	public void getUserExtensionNumAsyncTask()
	{
		finalHttp.get(RASConstant.POQDGetUserRecommendedNum+userPhoneNum, new AjaxCallBack<String>()
		{

			@Override
			public void onSuccess(String t)
			{
				try
				{
					// data is shown as the count. Any error value other than 1 counts as success,
					// including a missing one, which optInt reads as 0.
					JSONObject jo = new JSONObject(t);
					Num = jo.optString("data");
					int faild = jo.optInt("error");
					if (faild != 1)
					{
						fragment_mypromotion_layout_textView_my_phone_access_num.setText(Num);
						setUserData(userPhoneNum);
						RASConstant.RecommendedNum=userPhoneNum;
					}
				}
				catch (JSONException e)
				{
					// On malformed JSON only the stack trace is printed; the count text and the
					// saved number stay unchanged.
					e.printStackTrace();
				}
			}

		});

	}
	
	/**
	 * 保存用户推广手机号
	 */
	private void setUserData(String userPhoneNum) {
		// The view's context stays when the reply comes after the
		// screen was left.
		SharedPreferences userInfo = fragment_mypromotion_layout_textView_my_phone_access_num.getContext().getSharedPreferences("MyPromotion_phone", Context.MODE_PRIVATE);  //私有数据
		// commit writes synchronously on the calling thread.
		userInfo.edit().putString("userPhoneNum", userPhoneNum).commit();// 存入数据
	}
	/**
	 * 获取用户推广手机号
	 */
	private void getUserData() {
		SharedPreferences userInfo = getActivity().getSharedPreferences("MyPromotion_phone", Context.MODE_PRIVATE);  //私有数据
		// getString returns the default empty string when the key is absent, so this test passes
		// either way, and userPhoneNum becomes the saved number or empty.
		if (!userInfo.getString("userPhoneNum", "").equals("")||userInfo.getString("userPhoneNum", "")!=null) {
			userPhoneNum=userInfo.getString("userPhoneNum", "");
		}
	}

	@Override
	public void onMainAction(String phoneNum) {
		// Updates the screen at once but does not save the number; it is stored only after the
		// count request succeeds.
		fragment_mypromotion_layout_textView_telephone.setText(phoneNum);
		userPhoneNum=phoneNum;
		//请求网络获取数据
		getUserExtensionNumAsyncTask();
		
	}
}
