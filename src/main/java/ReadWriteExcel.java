import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Copies the first sheet of the input workbook, cell by cell, into sheet "Faq Details" of
 * faq_active-Excel-output.xls, cleaning each cell's text on the way.
 */
public class ReadWriteExcel {
		
		private String inputFile;

		public void setInputFile(String inputFile) {
			this.inputFile = inputFile;
		}

		public void readWrite() throws IOException {
				File inputWorkbook = new File(inputFile);
				File outFile = new File("faq_active-Excel-output.xls");
				Workbook w;
				try {
					w = Workbook.getWorkbook(inputWorkbook);
					Sheet sheet = w.getSheet(0);
					
					List<String> al = new ArrayList<String>();
					
	 		         // Create the output workbook
					WritableWorkbook outWorkbook = Workbook.createWorkbook(outFile);

					// Add a sheet named Faq Details in the workbook

					WritableSheet outSheet  = outWorkbook.createSheet("Faq Details", 0);
					
				  for (int j = 0; j < sheet.getColumns(); j++) {
					  
		  		     		  
			 for (int i = 0; i < sheet.getRows(); i++) {
				 
				 Cell cell = sheet.getCell(j, i);
		            String sreplace = cell.getContents();
		            // Commas inside a cell become '^' so the later CSV split keeps the cell whole;
		            // CsvToTxtConversion turns them back.
		            String sSymbolConverter = sreplace.replaceAll(",", "^");
		            
		            /*
		      		 * This block of code deals with replacing non-required characters
		      		 * from the actual data-source.
		      		 * It will return the faq information String into replaceFn method 
		      		 * for reprocessing with in that method
		      		 */
		  			
		            String sReturned = replaceFn(sSymbolConverter);
		            // Line breaks are removed because CsvToTxtConversion reads one record per
		            // line.
		            String sDeleteNewLine = sReturned.replaceAll("\\r|\\n", "");
		            
		            al.add(sDeleteNewLine); 
		            
		            String cellValue = null;
		            for (Iterator iterator = al.iterator(); iterator.hasNext();) {
		            	cellValue  = (String) iterator.next();
		            	Label label = new Label(j, i, cellValue);
		            	outSheet.addCell(label);
					}
			 	}
		 	}
			 outWorkbook.write();
			
			 try {
				outWorkbook.close();
			} catch (WriteException e) {
				e.printStackTrace();
			}
			 w.close();
         	System.out.println("---------Output Excel File Created Successfully ---------");
          	} catch (BiffException e) { 
			e.printStackTrace();
			// Only a read failure reaches the caller. Write failures are printed and readWrite
			// returns normally.
			throw new IOException(e);
		} catch (RowsExceededException e) {
					e.printStackTrace();
				} catch (WriteException e) {
					e.printStackTrace();
				}
     }	 					
		 	
         //  This method deals with filtering the data from
		 //  non-required characters from the actual data-source
		 
	  private String replaceFn(String sreplace){
		
				// Tags are removed without a space, so text on either side of a break joins
				// directly. Only these four exact forms are removed.
				String s1 = sreplace.replaceAll("<br/>","");
		        String s2 = s1.replaceAll("<br />","");
		        String s3 = s2.replaceAll("<p>","");
		        String s4 = s3.replaceAll("</p>", "");
		        
			return s4;
		}
}
