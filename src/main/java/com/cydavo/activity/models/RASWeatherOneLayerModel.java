/*
 * A wrapper for the weather response; the fields of each Weather entry are strings meant for
 * display.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 天气接口：{"data":[{"pic":..,"climate":..,"background":..,"temperature":..,"pm2d5":..}]}
 */
public class RASWeatherOneLayerModel {

	public List<Weather> data;		//天气，只用第一项
	
	
	public List<Weather> getData() {
		return data;
	}

	/**
	 * 天气
	 */
	public static class Weather {

		public String pic;		//天气图标地址
		
		public String climate;		//天气
		
		public String background;		//背景：阴 雾 雨 雪 晴 风
		
		/**
		 * Temperature and PM2.5 are strings, so they are shown as sent and not parsed as numbers.
		 */
		public String temperature;		//温度
		
		public String pm2d5;		//PM2.5
		
		
		public String getPic() {
			return pic;
		}

		public String getClimate() {
			return climate;
		}

		public String getBackground() {
			return background;
		}

		public String getTemperature() {
			return temperature;
		}

		public String getPm2d5() {
			return pm2d5;
		}
	}
}
