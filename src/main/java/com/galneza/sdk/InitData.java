/*
 * Holds only the callback games give to init: Success or fail, each with a message.
 */
package com.galneza.sdk;

public class InitData {
	public interface InitListener {
		void Success(String msg);

		void fail(String msg);
	}
}
