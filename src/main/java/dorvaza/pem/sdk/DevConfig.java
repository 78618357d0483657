/*
 * Parses a JSON object of devices into DirInfo entries, each holding its ChaInfo channels.
 * Top-level keys become directory names. Inside each device object, the DevName and State keys are
 * device fields, and every other key is read as a channel object. Channel flags are copied only
 * when their key is present, so absent keys keep ChaInfo's defaults.
 */
package dorvaza.pem.sdk;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key names looked up in the device and channel JSON objects; decode compares against these, so
 * changing one changes which input is accepted.
 */
public class DevConfig {
	public static String devName = "DevName";
	public static String channelName = "ChnlName";
	public static String isPTZ = "PTZ";
	public static String isAudio = "Audio";
	public static String isTalk = "Talk";
	public static String state = "State";
	public static String preset = "Preset";

	/**
	 * 解析以设备为唯一key的通道列表
	 * 
	 * @param json
	 * @return
	 */
	public static ArrayList<DirInfo> decode(String json) {
		ArrayList<DirInfo> list = new ArrayList<DirInfo>();
		try {
			JSONObject jo = new JSONObject(json);
			Iterator<String> keys = jo.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				DirInfo dir = new DirInfo();
				dir.name = key;
				JSONObject devhash = jo.getJSONObject(key);
				Iterator<String> devkeys = devhash.keys();
				while (devkeys.hasNext()) {
					String devkey = devkeys.next();
					if (devkey.equals(DevConfig.devName)) {
						dir.phy = devhash.getString(devkey);
						// If DevName is absent, phy stays null and the ids built from it contain
						// the text "null".
						dir.id = dir.phy + dir.name;
						continue;
					}
					if (devkey.equals(DevConfig.state)) {
						continue;
					}
					ChaInfo cha = new ChaInfo();
					cha.name = devkey;
					JSONObject chahash = devhash.getJSONObject(devkey);
					if (!chahash.has(DevConfig.channelName)) {
						// A channel object without ChnlName is dropped, not added with empty
						// fields.
						continue;
					}
					cha.phy = chahash.optString(DevConfig.channelName);
					if (chahash.has(DevConfig.isPTZ)) {
						cha.ptz = chahash.optBoolean(DevConfig.isPTZ);
					}
					if (chahash.has(DevConfig.isAudio)) {
						cha.audio = chahash.optBoolean(DevConfig.isAudio);
					}
					if (chahash.has(DevConfig.isTalk)) {
						cha.talk = chahash.optBoolean(DevConfig.isTalk);
					}
					if (chahash.has(DevConfig.preset)) {
						cha.preset = chahash.optInt(DevConfig.preset, -1);
					}

					if (chahash.has(DevConfig.state)) {
						cha.state = chahash.optInt(DevConfig.state, -1);
					}

					if (chahash.has(DevConfig.state)) {
						cha.state = chahash.optInt(DevConfig.state, -1);
					}
					dir.childCha.add(cha);
				}
				// Channel ids are set only after every key is read, because DevName may come after
				// the channel keys in iteration order; for example, phy "cam1" and ChnlName "ch0"
				// give "cam1::ch0".
				for (ChaInfo cha : dir.childCha) {
					cha.id = dir.phy + "::" + cha.phy;
				}
				list.add(dir);
			}
		} catch (JSONException e) {
			// On a parse error the stack trace is printed, and the list returns holding only the
			// directories completed before it.
			e.printStackTrace();
		}
		return list;
	}
}
