// Stand-in for the Ezviz SDK's DeviceManager (the devices of the Ezviz cloud account):
// hands out one neutral DeviceInfoEx per device id.
package com.videogo.device;

import com.videogo.exception.InnerException;

import java.util.HashMap;
import java.util.Map;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final Map<String, DeviceInfoEx> devices = new HashMap<String, DeviceInfoEx>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized DeviceInfoEx getDeviceInfoExById(String deviceId) throws InnerException {
        DeviceInfoEx device = devices.get(deviceId);
        if (device == null) {
            device = new DeviceInfoEx(deviceId);
            devices.put(deviceId, device);
        }
        return device;
    }
}
