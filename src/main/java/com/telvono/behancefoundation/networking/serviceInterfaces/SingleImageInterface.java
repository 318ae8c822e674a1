package com.telvono.behancefoundation.networking.serviceInterfaces;

import com.telvono.behancefoundation.ImageSearchQuery;
import com.telvono.behancefoundation.type.SearchResultFilter;
import com.telvono.behancefoundation.type.SearchType;

import e.d.a.g_2;
import e.d.a.m.k_2;

import k.e0;

import q.c.a.d_2;

@e0(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001JO\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\r0\f2\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00010\u00022\u0006\u0010\u0005\u001a\u00020\u00042\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\u00022\u0006\u0010\t\u001a\u00020\b2\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\n0\u0002H&\u00a2\u0006\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0010", d2 = {"Lcom/telvono/behancefoundation/networking/serviceInterfaces/SingleImageInterface;", "", "Le/d/a/m/k;", "query", "Lcom/telvono/behancefoundation/type/SearchType;", "searchType", "Lcom/telvono/behancefoundation/type/SearchResultFilter;", "searchFilter", "", "first", "", "after", "Le/d/a/g;", "Lcom/telvono/behancefoundation/ImageSearchQuery$Data;", "getImageSearch", "(Le/d/a/m/k;Lcom/telvono/behancefoundation/type/SearchType;Le/d/a/m/k;ILe/d/a/m/k;)Le/d/a/g;", "behancefoundation_productionRelease"}, k = 1, mv = {1, 1, 15})
public interface SingleImageInterface {
    @d_2
    g_2<ImageSearchQuery.Data> getImageSearch(@d_2 k_2<Object> query, @d_2 SearchType searchType, @d_2 k_2<SearchResultFilter> searchFilter, int first, @d_2 k_2<String> after);
}
