package com.telvono.sdk.dto.project;

/** A project as the SDK's search hands it to the host. */
public class BehanceSDKProjectDTO {
}
