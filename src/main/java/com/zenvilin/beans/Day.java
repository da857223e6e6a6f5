/*
 * Holds one day's tide, sun, moon, sea and forecast values as plain strings, plus a Long id. An
 * object is built either all at once through the 25-argument constructor, or empty and then filled
 * field by field through setters. Nothing is computed or checked inside the class. Of its fields,
 * id, diaActual, periodName, periodDate, the four tide times, the four tide values and
 * waterTemperature match columns of the day table created by NaturalSqlLiteHelper; the other
 * fields have no column there.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Day}.
 */
public class Day {
	/**
	 * Boxed so that a Day not yet stored can carry null. The day table declares its id column as
	 * integer primary key not null, which makes it an alias of SQLite's rowid.
	 */
	private Long id;
	/**
	 * Same field name as in Fecha; the matching day-table column is spelled diaactual, in lower
	 * case.
	 */
	private String diaActual;
	private String periodName;
	private String periodDate;
	private String visibility;
	private String moonSetTime;
	/**
	 * High and low tides are kept as fixed first and second slots, each with a time field and a
	 * separate value field, matching the four time columns and four value columns of the day
	 * table.
	 */
	private String firstHighTideTime;
	private String secondHighTideTime;
	private String sunSetTime;
	private String firstLowTideTime;
	private String periodDateText;
	private String secondLowTideTime;
	private String moonPhase;
	private String moonRisingTime;
	private String sunRisingTime;
	private String windIcon;
	private String firstHighTide;
	/**
	 * Two forecast text variants sit side by side as separate fields, and neither has a column in
	 * the day table.
	 */
	private String forecastDescription_es;
	private String forecastDescription_eu;
	/**
	 * Kept as text, like every measurement in this class, so parsing numbers or units is left to
	 * callers; the day table also declares it as text.
	 */
	private String waterTemperature;
	private String synopticalDescription;
	private String firstLowTide;
	private String secondLowTide;
	private String waveHeight;
	private String secondHighTide;

	/**
	 * Arguments come in this exact order, which interleaves tide, sun and moon values instead of
	 * grouping them. Because 24 of them are Strings, swapping two still compiles and silently
	 * stores each value in the other's field. Each argument is assigned unchanged, with no null
	 * check or trimming.
	 */
	public Day(Long id, String diaActual, String periodName, String periodDate, String visibility, String moonSetTime,
			String firstHighTideTime, String secondHighTideTime, String sunSetTime, String firstLowTideTime, String periodDateText,
			String secondLowTideTime, String moonPhase, String moonRisingTime, String sunRisingTime, String windIcon,
			String firstHighTide, String forecastDescription_es, String forecastDescription_eu, String waterTemperature,
			String synopticalDescription, String firstLowTide, String secondLowTide, String waveHeight, String secondHighTide) {
		super();
		this.id = id;
		this.diaActual = diaActual;
		this.periodName = periodName;
		this.periodDate = periodDate;
		this.visibility = visibility;
		this.moonSetTime = moonSetTime;
		this.firstHighTideTime = firstHighTideTime;
		this.secondHighTideTime = secondHighTideTime;
		this.sunSetTime = sunSetTime;
		this.firstLowTideTime = firstLowTideTime;
		this.periodDateText = periodDateText;
		this.secondLowTideTime = secondLowTideTime;
		this.moonPhase = moonPhase;
		this.moonRisingTime = moonRisingTime;
		this.sunRisingTime = sunRisingTime;
		this.windIcon = windIcon;
		this.firstHighTide = firstHighTide;
		this.forecastDescription_es = forecastDescription_es;
		this.forecastDescription_eu = forecastDescription_eu;
		this.waterTemperature = waterTemperature;
		this.synopticalDescription = synopticalDescription;
		this.firstLowTide = firstLowTide;
		this.secondLowTide = secondLowTide;
		this.waveHeight = waveHeight;
		this.secondHighTide = secondHighTide;
	}

	/**
	 * Leaves every field null, for callers that set only the values they have through the setters.
	 */
	public Day() {
		super();
	}

	/**
	 * The accessors below each read or replace one field by reference, with no validation,
	 * conversion or default, so a getter returns null for anything never set.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDiaActual() {
		return diaActual;
	}

	public void setDiaActual(String diaActual) {
		this.diaActual = diaActual;
	}

	public String getPeriodName() {
		return periodName;
	}

	public void setPeriodName(String periodName) {
		this.periodName = periodName;
	}

	public String getPeriodDate() {
		return periodDate;
	}

	public void setPeriodDate(String periodDate) {
		this.periodDate = periodDate;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	public String getMoonSetTime() {
		return moonSetTime;
	}

	public void setMoonSetTime(String moonSetTime) {
		this.moonSetTime = moonSetTime;
	}

	public String getFirstHighTideTime() {
		return firstHighTideTime;
	}

	public void setFirstHighTideTime(String firstHighTideTime) {
		this.firstHighTideTime = firstHighTideTime;
	}

	public String getSecondHighTideTime() {
		return secondHighTideTime;
	}

	public void setSecondHighTideTime(String secondHighTideTime) {
		this.secondHighTideTime = secondHighTideTime;
	}

	public String getSunSetTime() {
		return sunSetTime;
	}

	public void setSunSetTime(String sunSetTime) {
		this.sunSetTime = sunSetTime;
	}

	public String getFirstLowTideTime() {
		return firstLowTideTime;
	}

	public void setFirstLowTideTime(String firstLowTideTime) {
		this.firstLowTideTime = firstLowTideTime;
	}

	public String getPeriodDateText() {
		return periodDateText;
	}

	public void setPeriodDateText(String periodDateText) {
		this.periodDateText = periodDateText;
	}

	public String getSecondLowTideTime() {
		return secondLowTideTime;
	}

	public void setSecondLowTideTime(String secondLowTideTime) {
		this.secondLowTideTime = secondLowTideTime;
	}

	public String getMoonPhase() {
		return moonPhase;
	}

	public void setMoonPhase(String moonPhase) {
		this.moonPhase = moonPhase;
	}

	public String getMoonRisingTime() {
		return moonRisingTime;
	}

	public void setMoonRisingTime(String moonRisingTime) {
		this.moonRisingTime = moonRisingTime;
	}

	public String getSunRisingTime() {
		return sunRisingTime;
	}

	public void setSunRisingTime(String sunRisingTime) {
		this.sunRisingTime = sunRisingTime;
	}

	public String getWindIcon() {
		return windIcon;
	}

	public void setWindIcon(String windIcon) {
		this.windIcon = windIcon;
	}

	public String getFirstHighTide() {
		return firstHighTide;
	}

	public void setFirstHighTide(String firstHighTide) {
		this.firstHighTide = firstHighTide;
	}

	public String getForecastDescription_es() {
		return forecastDescription_es;
	}

	public void setForecastDescription_es(String forecastDescription_es) {
		this.forecastDescription_es = forecastDescription_es;
	}

	public String getForecastDescription_eu() {
		return forecastDescription_eu;
	}

	public void setForecastDescription_eu(String forecastDescription_eu) {
		this.forecastDescription_eu = forecastDescription_eu;
	}

	public String getWaterTemperature() {
		return waterTemperature;
	}

	public void setWaterTemperature(String waterTemperature) {
		this.waterTemperature = waterTemperature;
	}

	public String getSynopticalDescription() {
		return synopticalDescription;
	}

	public void setSynopticalDescription(String synopticalDescription) {
		this.synopticalDescription = synopticalDescription;
	}

	public String getFirstLowTide() {
		return firstLowTide;
	}

	public void setFirstLowTide(String firstLowTide) {
		this.firstLowTide = firstLowTide;
	}

	public String getSecondLowTide() {
		return secondLowTide;
	}

	public void setSecondLowTide(String secondLowTide) {
		this.secondLowTide = secondLowTide;
	}

	public String getWaveHeight() {
		return waveHeight;
	}

	public void setWaveHeight(String waveHeight) {
		this.waveHeight = waveHeight;
	}

	public String getSecondHighTide() {
		return secondHighTide;
	}

	public void setSecondHighTide(String secondHighTide) {
		this.secondHighTide = secondHighTide;
	}
}
