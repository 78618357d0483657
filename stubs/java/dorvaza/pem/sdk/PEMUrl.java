// Stand-in for the PEM video-platform SDK's PEMUrl: parses pem://user:pass@host:port/dev/cha into a PEMInfo
// (user:pass@ and :port are optional; PEMInfo's defaults are kept for what is left out).
package dorvaza.pem.sdk;

import java.net.URI;
import java.net.URLDecoder;

public class PEMUrl {
	public PEMInfo info;

	public static PEMUrl Decode(String url) throws Exception {
		URI uri = new URI(url.trim());
		if (!"pem".equalsIgnoreCase(uri.getScheme())) {
			throw new IllegalArgumentException("not a pem:// url: " + url);
		}
		String host = uri.getHost();
		if (host == null || host.length() == 0) {
			throw new IllegalArgumentException("no host in " + url);
		}
		String path = uri.getRawPath();
		String[] parts = path == null ? new String[0] : path.replaceAll("^/+|/+$", "").split("/");
		if (parts.length != 2 || parts[0].length() == 0 || parts[1].length() == 0) {
			throw new IllegalArgumentException("expected /device/channel in " + url);
		}
		PEMInfo info = new PEMInfo();
		info.addr = host;
		if (uri.getPort() != -1) {
			if (uri.getPort() > 0xFFFF) {
				throw new IllegalArgumentException("bad port in " + url);
			}
			info.port = (short) uri.getPort();
		}
		String userInfo = uri.getRawUserInfo();
		if (userInfo != null) {
			int colon = userInfo.indexOf(':');
			info.userName = decode(colon < 0 ? userInfo : userInfo.substring(0, colon));
			if (colon >= 0) {
				info.passWord = decode(userInfo.substring(colon + 1));
			}
		}
		info.devName = decode(parts[0]);
		info.chaName = decode(parts[1]);
		PEMUrl pemUrl = new PEMUrl();
		pemUrl.info = info;
		return pemUrl;
	}

	/** Percent-decoding of one URL part ('+' stays a plus sign). */
	private static String decode(String s) throws Exception {
		return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
	}
}
