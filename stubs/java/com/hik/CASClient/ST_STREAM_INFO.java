// Stand-in for the Ezviz CAS client's ST_STREAM_INFO (native device stream description): only passed around.
package com.hik.CASClient;

public class ST_STREAM_INFO {
}
