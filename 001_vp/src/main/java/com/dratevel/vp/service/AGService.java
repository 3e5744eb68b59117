/*
 * Remote interface, under the common service contract, for sending a request on a channel and
 * getting a response back.
 */
package com.dratevel.vp.service;

import com.dratevel.vp.ag.AGException;
import com.dratevel.vp.ag.AGRequest;
import com.dratevel.vp.ag.AGResponse;

import java.rmi.RemoteException;

public interface AGService extends  Service {
	AGResponse doTrade(String channel,AGRequest request) throws AGException, RemoteException;
}
