// Stand-in for the Umeng update SDK's UpdateResponse: sent with status 0, when the server holds a newer version (no member of it is read).
package com.umeng.update;

public class UpdateResponse {
}
