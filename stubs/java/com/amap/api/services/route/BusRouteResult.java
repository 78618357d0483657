// Stand-in for the AMap search SDK's BusRouteResult: only a callback parameter type (bus routes are never searched).
package com.amap.api.services.route;

public class BusRouteResult {
}
