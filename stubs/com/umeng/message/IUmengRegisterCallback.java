/*
 * Stand-in for the Umeng push SDK's registration callback (com.umeng.message, not served by Maven Central).
 * The stand-in PushAgent has no push service to register with, so it never calls this.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
