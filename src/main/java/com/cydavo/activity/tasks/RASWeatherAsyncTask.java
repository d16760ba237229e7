/*
 * Parses a weather reply off the UI thread into a RASWeatherOneLayerModel, then fills the given
 * weather views on the UI thread from the first entry of its data list. The icon is loaded by url
 * through RASConstant.finalBitmap, and the climate, temperature and PM2.5 texts are set. An
 * optional background view gets a drawable chosen from the entry's background text. Parse errors
 * and any exception while filling the views are swallowed, so a bad reply leaves the views
 * unchanged or partly filled.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASWeatherOneLayerModel;
import com.google.gson.Gson;

/**
 * Parses the weather JSON text held in weatherJson and fills the weather widgets from the first entry of
 * its data list.
 */
public class RASWeatherAsyncTask extends AsyncTask<Void, Void, String> {

	private String weatherJson;
	private Context context;
	/**
	 * Null until doInBackground parses the reply successfully.
	 */
	RASWeatherOneLayerModel weatherOneLayer;
	private ImageView activity_user_layout_weather_bg;
	private TextView activity_user_layout_weather_message_textView;
	private TextView activity_user_layout_weather_temperature_textView;
	private TextView activity_user_layout_weather_pm25_textView;
	/**
	 * Optional; when null the background drawable is left as it is.
	 */
	ImageView activity_user_layout_image_bg_ImageVIew;

	public RASWeatherAsyncTask(Context context, String weatherJson,
			ImageView activity_user_layout_weather_bg,
			TextView activity_user_layout_weather_message_textView,
			TextView activity_user_layout_weather_temperature_textView,
			TextView activity_user_layout_weather_pm25_textView,
			ImageView activity_user_layout_image_bg_ImageVIew) {
		this.weatherJson = weatherJson;
		this.context = context;
		this.activity_user_layout_weather_bg = activity_user_layout_weather_bg;
		this.activity_user_layout_weather_message_textView = activity_user_layout_weather_message_textView;
		this.activity_user_layout_weather_temperature_textView = activity_user_layout_weather_temperature_textView;
		this.activity_user_layout_weather_pm25_textView = activity_user_layout_weather_pm25_textView;
		this.activity_user_layout_image_bg_ImageVIew = activity_user_layout_image_bg_ImageVIew;

	}

	@Override
	protected String doInBackground(Void... params) {
		Gson gson = new Gson();
		try {
			weatherOneLayer = gson.fromJson(weatherJson,
					RASWeatherOneLayerModel.class);
		} catch (Exception e) {
		}

		// Returned unchanged, so the null check in onPostExecute only catches a null input string.
		return weatherJson;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// An empty data list makes get(0) throw IndexOutOfBoundsException before any view is
			// touched; the catch below swallows it.
			if (weatherOneLayer != null) {
				try {
					RASConstant.finalBitmap.display(
							activity_user_layout_weather_bg, weatherOneLayer
									.getData().get(0).getPic());
					activity_user_layout_weather_message_textView
							.setText(weatherOneLayer.getData().get(0)
									.getClimate());
					if (activity_user_layout_image_bg_ImageVIew != null) {
						// The background text is compared with six fixed values, each mapped in
						// turn to cloudy_bg, fog_bg, rain_bg, snow_bg, sunny_bg or wind_bg; any
						// other value keeps the current background, and a null one throws,
						// skipping the texts below.
						if (weatherOneLayer.getData().get(0).getBackground()
								.equals("阴")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.cloudy_bg);
						} else if (weatherOneLayer.getData().get(0)
								.getBackground().equals("雾")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.fog_bg);
						} else if (weatherOneLayer.getData().get(0)
								.getBackground().equals("雨")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.rain_bg);
						} else if (weatherOneLayer.getData().get(0)
								.getBackground().equals("雪")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.snow_bg);
						} else if (weatherOneLayer.getData().get(0)
								.getBackground().equals("晴")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.sunny_bg);
						} else if (weatherOneLayer.getData().get(0)
								.getBackground().equals("风")) {
							activity_user_layout_image_bg_ImageVIew
									.setBackgroundResource(R.drawable.wind_bg);
						}
					}

					activity_user_layout_weather_temperature_textView
							.setText(weatherOneLayer.getData().get(0)
									.getTemperature());
					if (activity_user_layout_weather_temperature_textView != null) {
						// A PM2.5 value of 35 shows as "PM2.5   35", with three spaces after the
						// label.
						activity_user_layout_weather_pm25_textView
								.setText("PM2.5   "
										+ weatherOneLayer.getData().get(0)
												.getPm2d5());
					}

				} catch (Exception e) {
				}
			}
		}
	}

}
