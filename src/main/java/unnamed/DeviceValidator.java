/*
 * Returns the same state, StateFlags.stateOne, on every call, without looking at the device.
 */
package unnamed;

/**
 * No limit on devices: a licensed answer licenses every device.
 */
final class DeviceValidator implements LicenseChecker {
    @Override
    public int getState() {
        return StateFlags.stateOne;
    }
}
