/*
 * Chooses the weather icon on HomeTopFragment from the text description in a successful weather
 * reply, reaching the fragment through the location listener that sent the request.
 */
package com.caldevik.ui.home;

import com.caldevik.R;
import com.caldevik.bean.Weather;
import com.caldevik.utils.Logger;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 天气请求的Callback
 */
class WeatherResponseCallback implements Callback<Weather>  {

    final WeatherLocationListener locationListener;

    WeatherResponseCallback(WeatherLocationListener listener) {
        this.locationListener = listener;
    }

    @Override
    public void onResponse(Response<Weather> response) {
        // Skipped on an unsuccessful HTTP status or when the fragment's ivWeather is null.
        if (response.isSuccess() && locationListener.fragment.ivWeather != null) {
            Logger.debug("response:" + response.body());
            String weatherName = response.body().getWeatherinfo().getWeather();
            // 设置图片
            if (weatherName.contains("晴")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_sunny);
            } else if (weatherName.contains("阵雨")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_shower);
            } else if (weatherName.contains("雨") && !weatherName.contains("阴") && !weatherName.contains("晴")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_rain);
            } else if (weatherName.contains("阴")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_overcast);
            } else if (weatherName.contains("雾")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_fog);
            } else if (weatherName.contains("雪")) {
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_snow);
            } else{
                locationListener.fragment.ivWeather.setImageResource(R.drawable.weather_overcast);
            }
        }
    }

    /**
     * A network failure leaves the current image unchanged.
     */
    @Override
    public void onFailure(Throwable t) {

    }
}
