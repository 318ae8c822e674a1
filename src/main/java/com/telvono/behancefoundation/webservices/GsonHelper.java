/*
 * Parses JSON into a requested class through one shared Gson instance, from either a Reader or a
 * String. Malformed JSON or a type mismatch yields null instead of an exception.
 */
package com.telvono.behancefoundation.webservices;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Reader;

public class GsonHelper {

	private static final Gson gson = new Gson();

	@CheckResult @Nullable
	public static <T> T fromJson(@NonNull Reader json, @NonNull Class<T> classOfT) {
		try {
			return gson.fromJson(json, classOfT);
		} catch (JsonSyntaxException | IllegalStateException e) {
            return null;
		}
	}

	@CheckResult @Nullable
	public static <T> T fromJson(@Nullable String json, @NonNull Class<T> classOfT) {
		try {
			// Gson also returns null for a null or empty string, so a null result can mean no
			// input as well as bad input.
			return gson.fromJson(json, classOfT);
		} catch (JsonSyntaxException | IllegalStateException e) {
            return null;
		}
	}
}
