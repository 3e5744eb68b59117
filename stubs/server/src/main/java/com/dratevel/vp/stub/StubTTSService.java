/*
 * Stand-in for the voice platform's TTS service: TTSService adds no members to Service,
 * so it only answers about itself. The TTS text itself goes to the TTS web service whose
 * URL is the TTS/TTSWebServiceURL row of TCONF.
 */
package com.dratevel.vp.stub;

import com.dratevel.vp.service.TTSService;

import java.rmi.RemoteException;

public class StubTTSService extends BaseService implements TTSService
{
	private static final long serialVersionUID = 1L;

	public StubTTSService() throws RemoteException
	{
		super("TTS", "Text to speech");
	}
}
