/*
 * Holds the connection target for one video stream: server address, port and credentials, plus the
 * device and channel names passed to play. Port and credentials start at the defaults below.
 */
package dorvaza.pem.sdk;

public class PEMInfo {

	public final static short DEFAULT_PORT = 6888;
	public final static String DEFAULT_USERNAME = "admin";
	public final static String DEFAULT_PASSWORD = "12345";

	public String addr;
	public Short port = DEFAULT_PORT;
	public String userName = DEFAULT_USERNAME;
	public String passWord = DEFAULT_PASSWORD;
	public String devName;
	public String chaName;

	public PEMInfo() {
	}

	public PEMInfo(String addr, Short port, String userName, String passWord, String devName,String chaName) {
		this.addr = addr;
		this.port = port;
		this.userName = userName;
		this.passWord = passWord;
		this.devName = devName;
		this.chaName = chaName;
	}

	/**
	 * Port is not checked. The no-argument constructor leaves addr and both names null, so this
	 * returns false until they are set.
	 */
	public boolean isInit() {
		if (addr == null || userName == null || passWord == null
				|| devName == null || chaName == null) {
			return false;
		}
		return true;
	}
}
