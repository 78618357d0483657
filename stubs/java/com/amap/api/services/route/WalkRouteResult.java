// Stand-in for the AMap search SDK's WalkRouteResult: only a callback parameter type (walking routes are never searched).
package com.amap.api.services.route;

public class WalkRouteResult {
}
