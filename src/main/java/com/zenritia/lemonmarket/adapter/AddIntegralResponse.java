package com.zenritia.lemonmarket.adapter;

import org.senydevpkg.net.response.ApiResponse;

/**
 * Reply to Integral/AddUserIntegral (points for a share or a task). The callers only wait for it
 * and read nothing, so it has no members.
 */
public class AddIntegralResponse implements ApiResponse {
}
