package com.telvono.sdk.asynctask.listeners;

import com.telvono.behancefoundation.data.dto.BehanceUserDTO;

import java.util.List;

/** Told how a message-recipients lookup ended: the users found, the failure, or its cancellation. */
public interface IBehanceSDKGetMessageRecipientsTaskListener {

    void onGetMessageRecipientSuggestionsTaskSuccess(List<BehanceUserDTO> recipients);

    void onGetMessageRecipientSuggestionsTaskFailure(Exception exception);

    void onGetMessageRecipientSuggestionsTaskCancel();
}
