/*
 * Turns a UTF-8 CSV of FAQ rows into a pipe-delimited text file, then copies that file into a
 * fixed incoming directory. convertTxt skips the header line, pads empty cells with "Null" and
 * splits each row into thirteen fields. For each row it asks suppCategoryMapping for a fresh
 * topic-id map and looks up the subcategory. It buffers one key|value block per row, writes
 * Faq_active.txt and then calls copyingFileToSpecificLocation. setInputFile must be called before
 * convertTxt.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CsvToTxtConversion {
	
	/**
	 * Path of the CSV that convertTxt opens; it stays null until setInputFile is called.
	 */
	private String inputFile;
	/**
	 * Holds the topic-id-to-subcategory map; suppCategoryMapping replaces it with a new map on
	 * every data row.
	 */
	HashMap<String,String> hashMap;
	Iterator it;
	File file;
	Set set;
	
	public void setInputFile(String inputFile) {
		this.inputFile = inputFile;
	}
	
	public void convertTxt() throws IOException{
		BufferedWriter output = null;
		BufferedReader br = null;
		StringBuffer sb = null;
		// Line counter whose only effect is to skip the first line; it is above zero for every
		// later line.
		int j = 0;
		
		try{
			
			sb = new StringBuffer();
			br = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "utf-8"));
			String line = null;
			
			// Relative name, resolved against the working directory; copyingFileToSpecificLocation
			// reads this same name back.
			file = new File("Faq_active.txt");
			// Create Writer that uses UTF-8 charset
            output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "utf-8"));
			
			while ((line = br.readLine()) != null){
				// The first line is taken as the header and written nowhere.
				if(j==0){
					j = j+1;
					continue;
				}
				// the commas put around the line let an empty first or last cell be filled too
				String sEmptyCell = ("," + line + ",").replaceAll(",,", ",Null,");
				// a second pass fills empty cells that were next to another empty cell
				sEmptyCell = sEmptyCell.replaceAll(",,", ",Null,");
				// StringTokenizer drops empty tokens, which is why blanks are padded first: "7,,Q"
				// becomes ",7,Null,Q," and splits into 7, Null, Q.
				StringTokenizer stringTokenizer = new StringTokenizer(sEmptyCell, ",");
				
				
				// Each pass takes thirteen tokens, so a line with more than thirteen starts a
				// further record from the rest. Fewer than thirteen remaining makes nextToken
				// throw NoSuchElementException.
				while(stringTokenizer.hasMoreTokens()){
					
					String suppCategory = null;	
					if(j>0){
						
						String id = stringTokenizer.nextToken();
						String faq_topic_id = stringTokenizer.nextToken();
						// The spreadsheet step turns commas inside cells into '^' so they do not
						// split fields; here they become commas again.
						String question = stringTokenizer.nextToken().replace('^', ',');	
						
						String seo_name = stringTokenizer.nextToken();
						String answer = stringTokenizer.nextToken().replace('^', ',');
						String alternate_words = stringTokenizer.nextToken().replace('^', ',');
						String is_top_faq = stringTokenizer.nextToken();
						String sort = stringTokenizer.nextToken();
						String activate = stringTokenizer.nextToken();
						String deactivate = stringTokenizer.nextToken();
						
						String is_active = stringTokenizer.nextToken();
						String published = stringTokenizer.nextToken();
						String sequence = stringTokenizer.nextToken();
						
						// Rebuilds the map for each record before the lookup below reads the
						// field.
						suppCategoryMapping();
						//call suppCategoryMapping method
						set = hashMap.entrySet();
				        it = set.iterator();
				        // Scans every entry for a key equal to the topic id, so "19" gives
				        // "text-messaging". With no match suppCategory stays null and the record
				        // gets the text "null".
				        while(it.hasNext()){
				            Map.Entry mapEntry = (Map.Entry)it.next();
				            if(faq_topic_id.equals(mapEntry.getKey())){
				            	suppCategory = mapEntry.getValue().toString();
				            }
				            
				            
				        }
						
						// Every field goes on its own CRLF line as key|value, and a REC line ends
						// the record.
						sb.append("\r\nfaq.id|"+id);
						sb.append("\r\nfaq.topic_id|"+faq_topic_id);
						sb.append("\r\nfaq.question|"+question);
						sb.append("\r\nfaq.seo_name|"+seo_name.replaceAll("andnbsp", ""));
						sb.append("\r\nfaq.answer|"+answer);
						sb.append("\r\nfaq.alternate_words|"+alternate_words);
						sb.append("\r\nfaq.is_top_faq|"+is_top_faq);
						sb.append("\r\nfaq.faq_sort|"+sort);
						sb.append("\r\nfaq.activate|"+activate);
						sb.append("\r\nfaq.deactivate|"+deactivate);
						
						sb.append("\r\nfaq.is_active|"+is_active);
						sb.append("\r\nfaq.published|"+published);
						sb.append("\r\nfaq.sequence|"+sequence);
						// The FAQ id is written again as the repository id.
						sb.append("\r\nproduct.repositoryId|"+id);
						sb.append("\r\nfaq.category|Support");
						sb.append("\r\nfaq.SubCategory|"+suppCategory);
						sb.append("\r\nREC\r\n");
						
					}
					
					j++;
				}
			}
			// The whole output stays in memory and is written in one call.
			output.write(sb.toString());
			// Closing before the copy flushes the buffered writer, so the copy sees the complete
			// file.
			output.close();
			System.out.println("-----Creation of Text File Successfull------");
			//call copyingFileToSpecificLocation() method
			copyingFileToSpecificLocation();
			
		}catch(IOException e){
			e.printStackTrace();
			// After the trace is printed the exception goes to the caller, so a copy failure also
			// stops convertTxt.
			throw e;
		}finally {
			try {
				
				// The finally block closes only the reader; the writer is closed in the try block.
				if(br != null)br.close();
			}catch(IOException ex){
				ex.printStackTrace();
			}
	    }
	}
	
	/*
	 *  This Method Deals With The Copying The Generated Output File To Specific Location /opt/app/endeca/app/CRICKET/data/incoming
	 */
	
	public void copyingFileToSpecificLocation() throws IOException{
		
		InputStream inputStream = null;
		OutputStream outputStream = null;
		
		File src =  new File("Faq_active.txt");
		// The destination is an absolute path, and FileOutputStream overwrites any file already
		// there.
		File dest = new File("/opt/app/endeca/app/CRICKET/data/incoming/Faq_active.txt");
		
		try {
			
			inputStream = new FileInputStream(src);
			outputStream = new FileOutputStream(dest);
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at end of file, so the loop copies the file in chunks of at most
				// 1024 bytes.
				while ((length = inputStream.read(buffer)) > 0){
					outputStream.write(buffer, 0, length);
				}
	 
				inputStream.close();
				outputStream.close();
	 
			System.out.println("-------File Copied Succesfully To Spcific Folder-------");
		}catch(IOException e){
			e.printStackTrace();
			throw e;
		}finally {
			if(inputStream != null)inputStream.close();
			if(outputStream != null)outputStream.close();
		}
	}
	
	/*
	 *  This Method Deals With The Mapping Of Sub-Category To Faq Category
	 */
	
	public HashMap<String, String> suppCategoryMapping(){

	    // Each call builds a new map, stores it in the field and also returns it.
	    hashMap = new HashMap<String, String>();
	    hashMap.put("2", "general-billing");
	    hashMap.put("3", "paying-your-cricket-bill");
	    hashMap.put("4", "taxes-fees-and-surcharges");
	    hashMap.put("6", "credit-refund-warranty-and-rebate-information");
	    hashMap.put("7","about-cricket");
	    hashMap.put("8", "radio-frequency-emissions");
	    hashMap.put("9", "amber-alert");
	    hashMap.put("10", "features-and-services");
	    hashMap.put("15","voicemail");
	    hashMap.put("17", "caller-id");
	    hashMap.put("18","3way-calling");
	    hashMap.put("19", "text-messaging");
	    hashMap.put("20", "international-text-messaging");
	    hashMap.put("24","purchasing-a-cricket-phone");
	    hashMap.put("73", "long-distance");
	    hashMap.put("74","international-long-distance");
	    hashMap.put("75", "411-directory-assistance");
	    hashMap.put("76", "flex-bucket");
	    hashMap.put("77", "games-and-applications");
	    hashMap.put("78","mobile-web");
	    hashMap.put("81", "picture-messaging-");
	    hashMap.put("87", "call-forwardingwaiting");
	    hashMap.put("88", "cricket-in-the-community");
	    hashMap.put("89", "premium-text-messaging");
	    hashMap.put("115", "ringback-tones");
	    hashMap.put("171", "mybackup");		    
	    hashMap.put("174","about-cricket-paygo");
	    hashMap.put("175", "getting-started-on-cricket-paygo");
	    hashMap.put("176", "cricket-paygo-product-and-pricing");
	    hashMap.put("177", "cricket-paygo-account-balance");
	    hashMap.put("178","cricket-paygo-account-topup");
	    hashMap.put("179", "cricket-paygo-customer-service");
	    hashMap.put("181", "bridgepay");
	    hashMap.put("198","myhomescreen");
	    hashMap.put("199", "account-management");
	    hashMap.put("200", "monthly-bill-payment-card-mbpc");
	    hashMap.put("201","automatic-bill-payment");
	    hashMap.put("202", "go-paperless");
	    hashMap.put("203", "pay-by-check");
	    hashMap.put("204", "cricket-lifeline-credit");
	    hashMap.put("205", "phone-recycling-program");
	    hashMap.put("206","porting-transfer-service");
	    hashMap.put("208", "cricket-wireless");
	    hashMap.put("210", "cricket-broadband");
	    hashMap.put("211", "broadband-modems");
	    hashMap.put("212", "phone-troubleshooting");
	    hashMap.put("213", "broadband-troubleshooting");
	    hashMap.put("214","broadband-support");
	    hashMap.put("216", "handset-protection");
	    hashMap.put("217", "triband-phones");
	    hashMap.put("218", "phones");
	    hashMap.put("222","roaming");
	    hashMap.put("223", "ringtones");
	    hashMap.put("224", "graphics");
	    hashMap.put("225", "cricket-broadband-national-retail-plans");
	    hashMap.put("229","coverage");
	    hashMap.put("332", "hargray");
	    hashMap.put("432", "blackberry");
		return hashMap;   
	}
}
