/*
 * Stand-in for the AMap search SDK 7.9.0's reverse geocode result (see GeocodeSearch). The app only
 * names it in OnGeocodeSearchListener and never asks for a reverse geocode.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
