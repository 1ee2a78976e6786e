/*
 * Holds one fill-up record as eight strings: date, fuel type, brand, price, distance, volume,
 * L/100 and MPG. Values are set only by the constructor, since every setter is private, and are
 * read through the getters. FuelDataGraphing builds one per group of eight database strings and
 * reads the date, price and economy fields.
 */
package ard.util.fueltrackerlite;

public class FuelEntry {

	private String dateString;
	private String typeString;
	private String brandString;
	private String priceString;
	private String distString;
	private String volString;
	private String lperString;
	private String mpgString;
	
	/**
	 * The graphing code passes the strings by position, so this argument order must match the
	 * order of the eight strings in each database row.
	 */
	public FuelEntry(String currentDate, String type, String brand, String price, String dist, String vol, String lper, String mpg){
		
		setDateString(currentDate);
		setTypeString(type);
		setBrandString(brand);
		setPriceString(price);
		setDistString(dist);
		setVolString(vol);
		setLperString(lper);
		setMpgString(mpg);
		
	}
	
	//**** GETTERS ***************************************************
	public String getDateString(){
		return dateString;
	}

	public String getTypeString(){
		return typeString;
	}

	public String getBrandString(){
		return brandString;
	}

	public String getPriceString(){
		return priceString;
	}

	public String getDistString(){
		return distString;
	}

	public String getVolString(){
		return volString;
	}

	public String getLperString(){
		return lperString;
	}

	public String getMpgString(){
		return mpgString;
	}
	
	//**** SETTERS *******************************************************
	private void setDateString(String currentDate){
		this.dateString = currentDate;
	}
	
	private void setTypeString(String type){
		this.typeString = type;
	}
	
	private void setBrandString(String brand){
		this.brandString = brand;
	}
	
	private void setPriceString(String price){
		this.priceString = price;
	}

	private void setDistString(String dist){
		this.distString = dist;
	}

	private void setVolString(String vol){
		this.volString = vol;
	}
	
	private void setLperString(String lper){
		this.lperString = lper;
	}
	
	private void setMpgString(String mpg){
		this.mpgString = mpg;
	}
	
}
