// Stands in for io.anyline.plugin.meter.MeterScanMode of the scanning SDK (not in the vendored copy).
package io.anyline.plugin.meter;

public enum MeterScanMode {
    ANALOG_METER,
    DIGITAL_METER,
    SERIAL_NUMBER
}
