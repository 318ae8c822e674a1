package com.telvono.behancefoundation.webservices;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e.o.f.f_2;
import e.o.f.p_2;

import java.io.Reader;

public class GsonHelper {

	private static final f_2 gson = new f_2();

	@CheckResult @Nullable
	public static <T> T fromJson(@NonNull Reader json, @NonNull Class<T> classOfT) {
		// Parse failures thrown as p_2 or IllegalStateException return null in both overloads, so
		// callers null-check rather than catch.
		try {
			return gson.l(json, classOfT);
		} catch (p_2 | IllegalStateException e) {
            return null;
		}
	}

	@CheckResult @Nullable
	public static <T> T fromJson(@Nullable String json, @NonNull Class<T> classOfT) {
		try {
			return gson.n(json, classOfT);
		} catch (p_2 | IllegalStateException e) {
            return null;
		}
	}
}
