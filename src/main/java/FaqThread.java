import java.io.IOException;

import jxl.read.biff.BiffException;

public class FaqThread extends Thread {
	
	// wait between two polls of the incoming folder: one hour
	public static final long WAIT_MILLIS = 60 * 60 * 1000L;
	
	/*
	 * This method deals with waiting for the next poll
	 * and calling the schedulingMethod of FaqScheduler again
	 */
	
	public void run(){
		
		try {
			// An interrupt during the sleep ends the thread without polling; a failing poll is
			// only printed.
			Thread.sleep(WAIT_MILLIS);
			FaqScheduler.schedulingMethod();
		} catch (InterruptedException e) {
			System.out.println("Non-Product-Faq-Information Scheduler Stopped");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BiffException e) {
			e.printStackTrace();
		}
	}
}
