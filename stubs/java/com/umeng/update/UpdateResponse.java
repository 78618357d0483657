// Stand-in for the Umeng update SDK's UpdateResponse: details of a newer version (never sent by the stand-in).
package com.umeng.update;

public class UpdateResponse {
}
