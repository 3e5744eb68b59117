/*
 * Marker remote interface that adds nothing to the base service contract.
 */
package com.dratevel.vp.service;

public interface TTSService extends Service {

}
