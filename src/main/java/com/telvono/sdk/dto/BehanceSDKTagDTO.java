package com.telvono.sdk.dto;

/** A tag of the SDK, such as the tool a project editor starts with. */
public class BehanceSDKTagDTO {
}
