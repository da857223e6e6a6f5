/*
 * Holds one Olas record as nullable wrappers and Strings: identity and typeid, naming and place
 * text, descriptive conditions, a numeric valoracion, image references, locality and province
 * names as text, three web addresses and coordinates. Values are stored as given, either through
 * the twenty-two-argument constructor in field order or through setters after the no-argument
 * constructor leaves everything null.
 */
package com.zenvilin.beans;

/**
 * Entidad {@code Olas}.
 */
public class Olas {
	private Long id;
	private Integer typeid;
	private String nombre;
	private String spot;
	private String lugar;
	private String locales;
	/**
	 * tipo, fondo, marea, viento, swell and agua are free text; nothing here restricts them to a
	 * fixed set of values.
	 */
	private String tipo;
	private String fondo;
	private String marea;
	private String viento;
	private String swell;
	private String agua;
	/**
	 * valoracion is the only numeric descriptive field. It is a boxed Long, so it is null until
	 * set, and no range is enforced on it here.
	 */
	private Long valoracion;
	private String imagen;
	private String thumbimagen;
	/**
	 * localidad and provincia are held as plain names, unlike Alojamiento, which refers to a
	 * province by idProvincia, so reading them needs no lookup.
	 */
	private String localidad;
	private String provincia;
	/**
	 * webTiempo, webSwell and webCam are stored as Strings without any format check, so a caller
	 * opening them must handle null or malformed values.
	 */
	private String webTiempo;
	private String webSwell;
	private String webCam;
	private Double latitud;
	private Double longitud;

	/**
	 * Argument order follows field order. valoracion sits between agua and imagen as a Long, so a
	 * misplaced String there fails to compile, but swapping any two String arguments does not.
	 */
	public Olas(Long id, Integer typeid, String nombre, String spot, String lugar, String locales, String tipo,
			String fondo, String marea, String viento, String swell, String agua, Long valoracion,
			String imagen, String thumbimagen, String localidad, String provincia, String webTiempo,
			String webSwell, String webCam, Double latitud, Double longitud) {
		super();
		this.id = id;
		this.typeid = typeid;
		this.nombre = nombre;
		this.spot = spot;
		this.lugar = lugar;
		this.locales = locales;
		this.tipo = tipo;
		this.fondo = fondo;
		this.marea = marea;
		this.viento = viento;
		this.swell = swell;
		this.agua = agua;
		this.valoracion = valoracion;
		this.imagen = imagen;
		this.thumbimagen = thumbimagen;
		this.localidad = localidad;
		this.provincia = provincia;
		this.webTiempo = webTiempo;
		this.webSwell = webSwell;
		this.webCam = webCam;
		this.latitud = latitud;
		this.longitud = longitud;
	}

	/**
	 * Leaves every field null for setter-based filling.
	 */
	public Olas() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getTypeid() {
		return typeid;
	}

	public void setTypeid(Integer typeid) {
		this.typeid = typeid;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getSpot() {
		return spot;
	}

	public void setSpot(String spot) {
		this.spot = spot;
	}

	public String getLugar() {
		return lugar;
	}

	public void setLugar(String lugar) {
		this.lugar = lugar;
	}

	public String getLocales() {
		return locales;
	}

	public void setLocales(String locales) {
		this.locales = locales;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getFondo() {
		return fondo;
	}

	public void setFondo(String fondo) {
		this.fondo = fondo;
	}

	public String getMarea() {
		return marea;
	}

	public void setMarea(String marea) {
		this.marea = marea;
	}

	public String getViento() {
		return viento;
	}

	public void setViento(String viento) {
		this.viento = viento;
	}

	public String getSwell() {
		return swell;
	}

	public void setSwell(String swell) {
		this.swell = swell;
	}

	public String getAgua() {
		return agua;
	}

	public void setAgua(String agua) {
		this.agua = agua;
	}

	public Long getValoracion() {
		return valoracion;
	}

	public void setValoracion(Long valoracion) {
		this.valoracion = valoracion;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getThumbimagen() {
		return thumbimagen;
	}

	public void setThumbimagen(String thumbimagen) {
		this.thumbimagen = thumbimagen;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public String getWebTiempo() {
		return webTiempo;
	}

	public void setWebTiempo(String webTiempo) {
		this.webTiempo = webTiempo;
	}

	public String getWebSwell() {
		return webSwell;
	}

	public void setWebSwell(String webSwell) {
		this.webSwell = webSwell;
	}

	public String getWebCam() {
		return webCam;
	}

	public void setWebCam(String webCam) {
		this.webCam = webCam;
	}

	public Double getLatitud() {
		return latitud;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}
}
