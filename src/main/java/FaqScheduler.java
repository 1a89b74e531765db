/*
 * Runs the FAQ pipeline through MainControllerClass.controller only when the incoming directory
 * exists and is empty; otherwise it only logs. Whenever the directory exists it then calls
 * FaqThread.run directly, which runs on the current thread.
 */
import java.io.File;
import java.io.IOException;

import jxl.read.biff.BiffException;

public class FaqScheduler {
	
	    /*
	     * This method deals with scheduling of Faq Non-Product Information
	     */
	   
	    public static void schedulingMethod() throws IOException, BiffException{
	    	
	    		File file = new File("/opt/app/endeca/app/CRICKET/data/incoming");
	    		
	    		if(file.isDirectory()){
				if(file.list().length > 0){
					System.out.println("Checking for the Non-Product-Faq_Information file in Incoming folder");
					System.out.println(":::::::FILE PRESENT IN THAT FOLDER::::::::");
				}
				else{	    	
					//call to controller method of MainControllerClass
					MainControllerClass.controller();
				}
				FaqThread thread = new FaqThread();
				thread.run();
			}
		}
	    
		public static void main(String[] args) throws IOException, BiffException{
			
			schedulingMethod();			
		}
}
