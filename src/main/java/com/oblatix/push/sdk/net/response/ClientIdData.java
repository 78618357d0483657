package com.oblatix.push.sdk.net.response;

/**
 * Parsed client-id reply. getClientIdData sets only clientId and mqtts, so status and message stay
 * null on that path.
 */
public class ClientIdData {
	private String clientId;
	private String mqtts;
	private Integer status;
	private String message;
	/**
	 * @return the clientId
	 */
	public String getClientId() {
		return clientId;
	}
	
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the mqtts
	 */
	public String getMqtts() {
		return mqtts;
	}

	/**
	 * @return the status
	 */
	public Integer getStatus() {
		return status;
	}
	
	/**
	 * @param clientId
	 *            the clientId to set
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param mqtts
	 *            the mqtts to set
	 */
	public void setMqtts(String mqtts) {
		this.mqtts = mqtts;
	}
	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
}
