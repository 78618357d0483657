package dorvaza.pem.sdk;

public class ChaInfo {
	/**
	 * 唯一标识 id = devName + "::" + chaName;
	 */
	public String id;
	/**
	 * 通道名
	 */
	public String name;
	/**
	 * 物理名称
	 */
	public String phy;

	/**
	 * 球机
	 */
	public boolean ptz = false;
	/**
	 * 音频
	 */
	public boolean audio = false;
	/**
	 * 定位
	 */
	public boolean gps = false;
	/**
	 * 纬度
	 */
	public double lat = 9999;
	/**
	 * 经度
	 */
	public double lng = 9999;
	/**
	 * 预置位
	 */
	public int preset = -1;

	/**
	 * 设备状态
	 */
	public int state = -1;

	/**
	 * 是否可用
	 * 
	 * @return
	 */
	public boolean isEnable() {
		// A state of -1 (never reported) counts as enabled, the same as state 1.
		return state == 1 || state == -1;
	}

	/**
	 * 语音对讲
	 */
	public boolean talk = false;

	/**
	 * 是否有经纬度
	 * 
	 * @return
	 */
	public boolean isLocate() {
		// The 9999 defaults fall outside this range, so coordinates that were never set read as
		// not located.
		return lat >= -90 && lng >= -180 && lat <= 90 && lng <= 180;
	}
}
