package com.adobe.aero;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying {@link BindingBuildInfo} for data binding code generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
