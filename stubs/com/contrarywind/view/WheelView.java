package com.contrarywind.view;

/**
 * Stand-in for the Android-PickerView library's wheel (com.contrarywind.view.WheelView).
 * The app only names its divider type; the stand-in picker shows a DatePicker instead of wheels,
 * so the value is only kept in the picker's settings.
 */
public class WheelView {

    public enum DividerType {
        FILL
    }
}
