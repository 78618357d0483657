package dorvaza.pem.sdk;

import java.util.ArrayList;

public class DirInfo {
	/**
	 * 唯一标识 id = phy + name;
	 */
	public String id;
	/**
	 * 设备显示名
	 */
	public String name;
	/**
	 * 设备物理名称
	 */
	public String phy;

	/**
	 * Filled by DevConfig.decode; each channel id is built from this device's phy.
	 */
	public ArrayList<ChaInfo> childCha = new ArrayList<ChaInfo>();
}
