package com.zenritia.lemonmarket.bean;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Type of an unused HomeFragment field; no request returns it, so it has no members.
 */
public class HeadResponse implements ApiResponse {
}
