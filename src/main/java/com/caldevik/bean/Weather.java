/*
 * Serializable wrapper around a nested WeatherInfo, which carries a single weather text.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 天气 (weather.com.cn adat/cityinfo)
 */
public class Weather implements Serializable {
    private static final long serialVersionUID = 1L;
    private WeatherInfo weatherinfo;

    public WeatherInfo getWeatherinfo() {
        return weatherinfo;
    }

    public void setWeatherinfo(WeatherInfo weatherinfo) {
        this.weatherinfo = weatherinfo;
    }

    /**
     * WeatherInfo has no setter, so weather can only be filled by reflection, as JSON mappers do;
     * otherwise it stays null.
     */
    public static class WeatherInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String weather;

        public String getWeather() {
            return weather;
        }
    }
}
