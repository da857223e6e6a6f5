/*
 * Holds the app's data in memory as a process-wide Application subclass. onCreate builds the
 * SQLite helper; each load method then opens the database, reads one table into a fresh list field
 * in a fixed column order, and closes the cursor and the database again. The plain getters hand
 * out those lists as they are, the Filtered variants copy out the rows with a given typeid, and
 * the id lookups scan a list and fall back to an empty bean. A list stays null until its load
 * method has run, so callers must load before they read or filter it. guardarImages separately
 * decodes every bundled asset and passes it to ImageHandler.
 */
package com.zenvilin;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zenvilin.beans.Alojamiento;
import com.zenvilin.beans.Escuela;
import com.zenvilin.beans.NaturalSqlLiteHelper;
import com.zenvilin.beans.Olas;
import com.zenvilin.beans.Provincia;
import com.zenvilin.beans.Pueblo;
import com.zenvilin.beans.Restaurante;
import com.zenvilin.beans.Salida;
import com.zenvilin.beans.Surfshop;
import com.zenvilin.beans.Tab;
import com.zenvilin.beans.Taller;
import com.zenvilin.utils.ImageHandler;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * One instance per process, so the list fields act as a shared cache for every screen that reaches
 * the Application object.
 */
public class Aplicacion extends Application {
	public static final String extStorageDirectory = "/sdcard/natural/";
	
	/**
	 * Created in onCreate; every load method asks it for a database, so no load may run before
	 * onCreate.
	 */
	NaturalSqlLiteHelper helper;
	/**
	 * Set to the Application itself so that guardarImages can give ImageHandler a context that
	 * lives as long as the process.
	 */
	private Context context;
	/**
	 * Each list below is null until its load method assigns a new list, and it is replaced, not
	 * cleared, on every reload.
	 */
	private ArrayList<Provincia> provincias;
	private ArrayList<Pueblo> pueblos;
	private ArrayList<Olas> olas;
	private ArrayList<Escuela> escuelas;
	private ArrayList<Surfshop> surfshops;
	private ArrayList<Taller> talleres;
	private ArrayList<Restaurante> restaurantes;
	private ArrayList<Alojamiento> alojamientos;
	private ArrayList<Salida> salidas;
	private ArrayList<Tab> tabs;
	/**
	 * Shared by all load methods: each one overwrites it with a fresh handle and closes that
	 * handle at its end, so between loads it holds a closed database.
	 */
	private SQLiteDatabase db;

	/*
	 * Crea el helper de la base de datos
	 */
	@Override 
	public void onCreate() {
	    super.onCreate();
	    // Passing the Application, not an Activity, keeps the helper valid for as long as the
	    // process runs.
	    helper = new NaturalSqlLiteHelper(this);
	    context = this;
	}
	
	/**
	 * Relación de funciones para acceder a valores
	 */
	
	//provincias
	public ArrayList<Provincia> getProvinces() {
	    // Returns the live list, not a copy, so changes a caller makes show up for every other
	    // caller; before loadProvincias it returns null.
	    return this.provincias;
	}
	/**
	 * Linear scan that keeps load order (by id here) and returns a new list, empty when no
	 * province has the given typeid.
	 */
	public ArrayList<Provincia> getProvincesFiltered(Integer typeid) {
		ArrayList<Provincia> ProvincesFiltered = new ArrayList<Provincia>();
		// Throws NullPointerException if loadProvincias has not run yet, since the size is read
		// straight from the field.
		int count = this.provincias.size();
		
		for (int i=0; i<count; i++) {
			Provincia p = this.provincias.get(i);
			
			if (p.getTypeid() == typeid) {
				ProvincesFiltered.add(p);
			}
		}
	    // The caller owns this list; adding to or removing from it leaves the cached provincias
	    // untouched.
	    return ProvincesFiltered;
	}
	
	//pueblos
	public ArrayList<Pueblo> getTowns() {
	    return this.pueblos;
	}
	/**
	 * Same scan as getProvincesFiltered over the towns, which loadPueblos orders by nombre, so
	 * matches come out alphabetically.
	 */
	public ArrayList<Pueblo> getTownsFiltered(Integer typeid) {
		ArrayList<Pueblo> TownsFiltered = new ArrayList<Pueblo>();
		int count = this.pueblos.size();
		
		for (int i=0; i<count; i++) {
			Pueblo pu = this.pueblos.get(i);
			
			if (pu.getTypeid() == typeid) {
				TownsFiltered.add(pu);
			}
		}
	    return TownsFiltered;
	}
	
	//olas
	public ArrayList<Olas> getWaves() {
	    return this.olas;
	}
	/**
	 * Filters the waves by typeid, keeping the id order from loadOlas; with no match the result is
	 * an empty list.
	 */
	public ArrayList<Olas> getWavesFiltered(Integer typeid) {
		ArrayList<Olas> OlasFiltered = new ArrayList<Olas>();
		int count = this.olas.size();
		
		for (int i=0; i<count; i++) {
			Olas o = this.olas.get(i);
			
			if (o.getTypeid() == typeid) {
				OlasFiltered.add(o);
			}
		}
	    return OlasFiltered;
	}
	
	//escuelas
	public ArrayList<Escuela> getSchools() {
	    return this.escuelas;
	}
	/**
	 * Filters the schools by typeid; results keep the nombre order from loadEscuelas.
	 */
	public ArrayList<Escuela> getSchoolFiltered(Integer typeid) {
		ArrayList<Escuela> EscuelasFiltered = new ArrayList<Escuela>();
		int count = this.escuelas.size();
		
		for (int i=0; i<count; i++) {
			Escuela e = this.escuelas.get(i);
			
			if (e.getTypeid() == typeid) {
				EscuelasFiltered.add(e);
			}
		}
	    return EscuelasFiltered;
	}
	
	//surfshop
	public ArrayList<Surfshop> getShops() {
	    // This getter, and the four like it below, return the list as loaded, or null if its load
	    // method has not been called.
	    return this.surfshops;
	}
	
	//talleres
	public ArrayList<Taller> getWorkshops() {
	    return this.talleres;
	}
	
	//restaurantes
	public ArrayList<Restaurante> getRestaurants() {
	    return this.restaurantes;
	}
	
	//alojamientos
	public ArrayList<Alojamiento> getHotels() {
	    return this.alojamientos;
	}
	
	//salidas
	public ArrayList<Salida> getOuts() {
	    return this.salidas;
	}
	
	//tabs
	public ArrayList<Tab> getTabs() {
	    return this.tabs;
	}
		
	/**
	 * Carga de los datos SQLITE - APP
	 */
	
	/**
	 * Carga las olas
	 */
	public void loadOlas(){
		//OLAS
		this.db = this.helper.getWritableDatabase();
		// A new list is built on each call, so a reload drops every previous entry and old
		// references keep the old list.
		this.olas = new ArrayList<Olas>();

		// The getX indices below follow this projection's order. Inserting or moving a column here
		// shifts every later index. The last argument is the ORDER BY.
		Cursor olasCursor = db.query("olas", new String[]{"id","typeid","nombre","spot",
				"lugar","locales","tipo","fondo","marea","viento","swell","agua","valoracion","imagen",
				"thumbimagen","localidad","provincia","webtiempo","webswell","webcam","latitud","longitud"}, null, null, 
				null, null, "id");
		
		// moveToFirst on an empty result leaves the cursor after the last row, and the isAfterLast
		// check then skips the do-while, leaving the list empty.
		olasCursor.moveToFirst();
        if (!olasCursor.isAfterLast()) {
            do {
            	// Each getX index matches the projection position, for example index 13 is imagen
            	// and 21 is longitud.
            	Long id = olasCursor.getLong(0);
            	Integer typeid = olasCursor.getInt(1);
            	String nombre = olasCursor.getString(2);
            	String spot = olasCursor.getString(3);
            	String lugar = olasCursor.getString(4);
            	String locales = olasCursor.getString(5);
            	String tipo = olasCursor.getString(6);
            	String fondo = olasCursor.getString(7);
            	String marea = olasCursor.getString(8);
            	String viento = olasCursor.getString(9);
            	String swell = olasCursor.getString(10);
            	String agua = olasCursor.getString(11);
            	// valoracion is read as a long, even though the rest of the descriptive columns
            	// come back as strings.
            	Long valoracion = olasCursor.getLong(12);
            	String imagen = olasCursor.getString(13);
            	String thumbimagen = olasCursor.getString(14);
            	String localidad = olasCursor.getString(15);
            	String provincia = olasCursor.getString(16);
            	String webtiempo = olasCursor.getString(17);
            	String webswell = olasCursor.getString(18);
            	String webcam = olasCursor.getString(19);
            	Double latitud = olasCursor.getDouble(20);
            	Double longitud = olasCursor.getDouble(21);
            	
            	Olas o = new Olas(id,typeid,nombre,spot,lugar,locales,tipo,fondo,marea,viento,
						swell,agua,valoracion,imagen,thumbimagen,localidad,provincia,webtiempo,webswell,webcam,latitud,longitud);
            	
            	this.olas.add(o); //añadir ola al array de olas
            } while (olasCursor.moveToNext());
        }
        // The cursor is closed before the database it came from.
        olasCursor.close();
        // Closing here means each load opens its own connection, and none stays open once the rows
        // are in the list.
        db.close();
	}
	
	/**
	 * Carga las provincias
	 */
	public void loadProvincias(){
		//PROVINCIA
		this.db = this.helper.getWritableDatabase();
		this.provincias = new ArrayList<Provincia>();

		// Seventeen columns, read by index 0 to 16 below and ordered by id, which is also the
		// order getProvincesFiltered keeps.
		Cursor provinciasCursor = db.query("provincia", new String[]{"id","typeid","nombre",
			"descripcion1","descripcion2","descripcion3","descripcion4","descripcion5","web","imagen1",
			"imagen2","imagen3","imagen4","imagen5","thumbimagen","latitud","longitud"}, null, null, null, null, "id");
		
		provinciasCursor.moveToFirst();
        if (!provinciasCursor.isAfterLast()) {
            do {
            	Long id = provinciasCursor.getLong(0);
            	Integer typeid = provinciasCursor.getInt(1);
            	String nombre = provinciasCursor.getString(2);
            	String descripcion1 = provinciasCursor.getString(3);
            	String descripcion2 = provinciasCursor.getString(4);
            	String descripcion3 = provinciasCursor.getString(5);
            	String descripcion4 = provinciasCursor.getString(6);
            	String descripcion5 = provinciasCursor.getString(7);
            	String web = provinciasCursor.getString(8);
            	String imagen1 = provinciasCursor.getString(9);
            	String imagen2 = provinciasCursor.getString(10);
            	String imagen3 = provinciasCursor.getString(11);
            	String imagen4 = provinciasCursor.getString(12);
            	String imagen5 = provinciasCursor.getString(13);
            	String thumbimagen = provinciasCursor.getString(14);
            	Double latitud = provinciasCursor.getDouble(15);
            	Double longitud = provinciasCursor.getDouble(16);
            	
            	Provincia p = new Provincia(id,typeid,nombre,descripcion1,descripcion2,descripcion3,descripcion4,descripcion5,web,
            			imagen1,imagen2,imagen3,imagen4,imagen5,thumbimagen,latitud,longitud);
            	
            	this.provincias.add(p); //añadir provincia al array de provincias
            } while (provinciasCursor.moveToNext());
        }
        provinciasCursor.close();
        db.close();
	}
	
	/**
	 * Carga los pueblos
	 */
	public void loadPueblos(){
		//PUEBLOS
		this.db = this.helper.getWritableDatabase();
		this.pueblos = new ArrayList<Pueblo>();

		// Twenty-six columns, ordered by nombre; the getX indices below run from 0 (id) to 25
		// (longitud) in this same order.
		Cursor pueblosCursor = db.query("pueblo", new String[]{"id","typeid","nombre",
			"descripcion","web","web2","email","direccion","telefono","patron","distancia1","distancia2","distancia3",
			"distancia4","distancia5","moverte1","moverte2","moverte3","imagen1","imagen2","imagen3","imagen4","imagen5",
			"thumbimagen","latitud","longitud"}, null, null, null, null, "nombre");
		
		pueblosCursor.moveToFirst();
        if (!pueblosCursor.isAfterLast()) {
            do {
            	Long id = pueblosCursor.getLong(0);
            	Integer typeid = pueblosCursor.getInt(1);
            	String nombre = pueblosCursor.getString(2);
            	String descripcion = pueblosCursor.getString(3);
            	String web = pueblosCursor.getString(4);
            	String web2 = pueblosCursor.getString(5);
            	String email = pueblosCursor.getString(6);
            	String direccion = pueblosCursor.getString(7);
            	String telefono = pueblosCursor.getString(8);
            	String patron = pueblosCursor.getString(9);
            	String distancia1 = pueblosCursor.getString(10);
            	String distancia2 = pueblosCursor.getString(11);
            	String distancia3 = pueblosCursor.getString(12);
            	String distancia4 = pueblosCursor.getString(13);
            	String distancia5 = pueblosCursor.getString(14);
            	String moverte1 = pueblosCursor.getString(15);
            	String moverte2 = pueblosCursor.getString(16);
            	String moverte3 = pueblosCursor.getString(17);
            	String imagen1 = pueblosCursor.getString(18);
            	String imagen2 = pueblosCursor.getString(19);
            	String imagen3 = pueblosCursor.getString(20);
            	String imagen4 = pueblosCursor.getString(21);
            	String imagen5 = pueblosCursor.getString(22);
            	String thumbimagen = pueblosCursor.getString(23);
            	Double latitud = pueblosCursor.getDouble(24);
            	Double longitud = pueblosCursor.getDouble(25);
            	
            	// The constructor takes its arguments in projection order, so a column added to
            	// the query must also be read and passed in the matching place.
            	Pueblo pu = new Pueblo(id,typeid,nombre,descripcion,web,web2,email,direccion,telefono,patron,
                			distancia1,distancia2,distancia3,distancia4,distancia5,moverte1,moverte2,moverte3,imagen1,
                			imagen2,imagen3,imagen4,imagen5,thumbimagen,latitud,longitud);
            	
            	this.pueblos.add(pu); //añadir pueblo al array de pueblos
            } while (pueblosCursor.moveToNext());
        }
        pueblosCursor.close();
        db.close();
	}	
	
	/**
	 * Carga las escuelas
	 */
	public void loadEscuelas(){
		//ESCUELAS
		this.db = this.helper.getWritableDatabase();
		this.escuelas = new ArrayList<Escuela>();

		// Twenty columns, sorted by nombre; the three info, telefono and email groups are read as
		// indices 7 to 15.
		Cursor escuelasCursor = db.query("escuela", new String[]{"id","typeid","nombre",
			"descripcion","direccion","localidad","web","info1","telefono1","email1","info2","telefono2","email2",
			"info3","telefono3","email3","imagen","thumbimagen","latitud","longitud"}, null, null, null, null, "nombre");
		
		escuelasCursor.moveToFirst();
        if (!escuelasCursor.isAfterLast()) {
            do {
            	Long id = escuelasCursor.getLong(0);
            	Integer typeid = escuelasCursor.getInt(1);
            	String nombre = escuelasCursor.getString(2);
            	String descripcion = escuelasCursor.getString(3);
            	String direccion = escuelasCursor.getString(4);
            	String localidad = escuelasCursor.getString(5);
            	String web = escuelasCursor.getString(6);
            	String info1 = escuelasCursor.getString(7);
            	String telefono1 = escuelasCursor.getString(8);
            	String email1 = escuelasCursor.getString(9);
            	String info2 = escuelasCursor.getString(10);
            	String telefono2 = escuelasCursor.getString(11);
            	String email2 = escuelasCursor.getString(12);
            	String info3 = escuelasCursor.getString(13);
            	String telefono3 = escuelasCursor.getString(14);
            	String email3 = escuelasCursor.getString(15);
            	String imagen = escuelasCursor.getString(16);
            	String thumbimagen = escuelasCursor.getString(17);
            	Double latitud = escuelasCursor.getDouble(18);
            	Double longitud = escuelasCursor.getDouble(19);
            	
            	Escuela e = new Escuela(id,typeid,nombre,descripcion,direccion,localidad,web,
						info1,telefono1,email1,info2,telefono2,email2,info3,telefono3,email3,
						imagen,thumbimagen,latitud,longitud);
            	
            	this.escuelas.add(e); //añadir escuela al array de escuelas
            } while (escuelasCursor.moveToNext());
        }
        escuelasCursor.close();
        db.close();
	}
	
	
	/**
	 * Carga las surfshop
	 */
	public void loadSurfshops(){
		//SURFSHOP
		this.db = this.helper.getWritableDatabase();
		this.surfshops = new ArrayList<Surfshop>();

		// Only id and nombre are read, so the Surfshop beans carry just those two fields.
		Cursor surfshopsCursor = db.query("surfshop", new String[]{"id","nombre"}, null, null, null, null, "nombre");
		
		surfshopsCursor.moveToFirst();
        if (!surfshopsCursor.isAfterLast()) {
            do {
            	Long id = surfshopsCursor.getLong(0);
            	String nombre = surfshopsCursor.getString(1);
            	
            	Surfshop s = new Surfshop(id,nombre);
            	this.surfshops.add(s); //añadir surfshop al array de surfshops
            } while (surfshopsCursor.moveToNext());
        }
        surfshopsCursor.close();
        db.close();
	}
	
	
	/**
	 * Carga los talleres
	 */
	public void loadTalleres(){
		//TALLER
		this.db = this.helper.getWritableDatabase();
		this.talleres = new ArrayList<Taller>();

		// Same two-column read as loadSurfshops, applied to the taller table.
		Cursor talleresCursor = db.query("taller", new String[]{"id","nombre"}, null, null, null, null, "nombre");
		
		talleresCursor.moveToFirst();
        if (!talleresCursor.isAfterLast()) {
            do {
            	Long id = talleresCursor.getLong(0);
            	String nombre = talleresCursor.getString(1);
            	
            	Taller t = new Taller(id,nombre);
            	this.talleres.add(t); //añadir taller al array de talleres
            } while (talleresCursor.moveToNext());
        }
        talleresCursor.close();
        db.close();
	}
	
	/**
	 * Carga los restaurantes
	 */
	public void loadRestaurantes(){
		//RESTAURANTES
		this.db = this.helper.getWritableDatabase();
		this.restaurantes = new ArrayList<Restaurante>();

		// Same two-column read, applied to the restaurante table and sorted by nombre.
		Cursor restaurantesCursor = db.query("restaurante", new String[]{"id","nombre"}, null, null, null, null, "nombre");
		
		restaurantesCursor.moveToFirst();
        if (!restaurantesCursor.isAfterLast()) {
            do {
            	Long id = restaurantesCursor.getLong(0);
            	String nombre = restaurantesCursor.getString(1);
            	
            	Restaurante r = new Restaurante(id,nombre);
            	this.restaurantes.add(r); //añadir restaurante al array de restaurantes
            } while (restaurantesCursor.moveToNext());
        }
        restaurantesCursor.close();
        db.close();
	}
	
	/**
	 * Carga los alojamientos
	 */
	public void loadAlojamientos(){
		//ALOJAMIENTOS
		this.db = this.helper.getWritableDatabase();
		this.alojamientos = new ArrayList<Alojamiento>();

		// Eleven columns sorted by nombre; idprovincia is the link that getProvAlojamiento matches
		// on.
		Cursor alojamientosCursor = db.query("alojamiento", new String[]{"id","idprovincia","nombre",
			"descripcion","direccion","telefono","categoria","tarifas","habitaciones","web","email"}, null, null, null, null, "nombre");
		
		alojamientosCursor.moveToFirst();
        if (!alojamientosCursor.isAfterLast()) {
            do {
            	Long id = alojamientosCursor.getLong(0);
            	// Read as a long and passed as the second constructor argument, which is the value
            	// getIdProvincia is compared against later.
            	Long provincia_id = alojamientosCursor.getLong(1);
            	String nombre = alojamientosCursor.getString(2);
            	String descripcion = alojamientosCursor.getString(3);
            	String direccion = alojamientosCursor.getString(4);
            	String telefono = alojamientosCursor.getString(5);
            	String categoria = alojamientosCursor.getString(6);
            	String tarifas = alojamientosCursor.getString(7);
            	String habitaciones = alojamientosCursor.getString(8);
            	String web = alojamientosCursor.getString(9);
            	String email = alojamientosCursor.getString(10);
            	
            	Alojamiento a = new Alojamiento(id,provincia_id,nombre,descripcion,direccion,telefono,categoria,tarifas,habitaciones,
            			web,email);
            	
            	this.alojamientos.add(a); //añadir alojamiento al array de alojamientos
            } while (alojamientosCursor.moveToNext());
        }
        alojamientosCursor.close();
        db.close();
	}
	
	/**
	 * Carga las salidas
	 */
	public void loadSalidas(){
		//SALIDAS
		this.db = this.helper.getWritableDatabase();
		this.salidas = new ArrayList<Salida>();

		// Two-column read of the salida table, in the same form as the other id and nombre tables.
		Cursor salidasCursor = db.query("salida", new String[]{"id","nombre"}, null, null, null, null, "nombre");
		
		salidasCursor.moveToFirst();
        if (!salidasCursor.isAfterLast()) {
            do {
            	Long id = salidasCursor.getLong(0);
            	String nombre = salidasCursor.getString(1);
            	
            	Salida sa = new Salida(id,nombre);
            	this.salidas.add(sa); //añadir salida al array de salidas
            } while (salidasCursor.moveToNext());
        }
        salidasCursor.close();
        db.close();
	}
	
	/**
	 * Carga las pestañas
	 */
	public void loadTabs(){
		//TABS
		this.tabs = new ArrayList<Tab>();
		// Tabs come from resources, not from the database, so this needs no helper; getString
		// resolves the label in the device's current locale.
		Tab tb1 = new Tab(Long.valueOf(1),getString(R.string.EscuelaInfo), R.drawable.icon_escuelas1);
    	Tab tb2 = new Tab(Long.valueOf(2),getString(R.string.SurfshopInfo), R.drawable.icon_surfshop1);
    	Tab tb3 = new Tab(Long.valueOf(3),getString(R.string.TallerInfo), R.drawable.icon_talleres1);
    	Tab tb4 = new Tab(Long.valueOf(4),getString(R.string.RestauranteInfo), R.drawable.icon_restaurantes1);
    	Tab tb5 = new Tab(Long.valueOf(5),getString(R.string.AlojamientoInfo), R.drawable.icon_alojamientos1);
    	Tab tb6 = new Tab(Long.valueOf(6),getString(R.string.SalidaInfo), R.drawable.icon_salir1);
    	
    	// List order is tb1 to tb6, so a tab's position is its id minus one; getTabs(Long) still
    	// looks tabs up by id, not by position.
    	this.tabs.add(tb1); //añadir escuelas al array de tabs
    	this.tabs.add(tb2); //añadir surfshop al array de tabs
    	this.tabs.add(tb3); //añadir talleres al array de tabs
    	this.tabs.add(tb4); //añadir restaurantes al array de tabs
    	this.tabs.add(tb5); //añadir alojamiento al array de tabs
    	this.tabs.add(tb6); //añadir salidas al array de tabs
	}
	
	/**
	 * Relación de funciones para acceder a un registro de los datos locales por id
	 */
	
	//getProvincia(id)
	public Provincia getProvincia(Long id) {
		// Walks the whole list and returns the first province whose id matches; like every lookup
		// below, it needs the list loaded first.
		int count = this.provincias.size();
		
		for (int i=0; i<count; i++) {
			Provincia p = this.provincias.get(i);
			
			if (p.getId() == id) {
				return p;
			}
		}
		// When no province matches, the result is a new default-constructed Provincia, never null,
		// so callers can't tell a miss by a null check.
		return new Provincia();
	}
	
	//getPueblo(id)
	public Pueblo getPueblo(Long id) {
		int count = this.pueblos.size();
		
		for (int i=0; i<count; i++) {
			Pueblo pu = this.pueblos.get(i);
			
			if (pu.getId() == id) {
				return pu;
			}
		}
		// Same fallback as getProvincia: a new empty Pueblo when no id matches.
		return new Pueblo();
	}
	
	//getOlas(id)
	public Olas getOlas(Long id) {
		int count = this.olas.size();
		
		for (int i=0; i<count; i++) {
			Olas o = this.olas.get(i);
			
			if (o.getId() == id) {
				return o;
			}
		}
		// A miss returns a new Olas built with the no-argument constructor.
		return new Olas();
	}
	
	//getEscuelas(id)
	public Escuela getEscuelas(Long id) {
		int count = this.escuelas.size();
		
		for (int i=0; i<count; i++) {
			Escuela e = this.escuelas.get(i);
			
			if (e.getId() == id) {
				return e;
			}
		}
		// A miss returns a new empty Escuela rather than null.
		return new Escuela();
	}
	
	//getSurfshops(id)
	public Surfshop getSurfshops(Long id) {
		int count = this.surfshops.size();
		
		for (int i=0; i<count; i++) {
			Surfshop s = this.surfshops.get(i);
			
			if (s.getId() == id) {
				return s;
			}
		}
		// A miss returns a new empty Surfshop.
		return new Surfshop();
	}
	//getTalleres(id)
	public Taller getTalleres(Long id) {
		int count = this.talleres.size();
		
		for (int i=0; i<count; i++) {
			Taller t = this.talleres.get(i);
			
			if (t.getId() == id) {
				return t;
			}
		}
		// A miss returns a new empty Taller.
		return new Taller();
	}
	
	//getRestaurantes(id)
	public Restaurante getRestaurantes(Long id) {
		int count = this.restaurantes.size();
		
		for (int i=0; i<count; i++) {
			Restaurante r = this.restaurantes.get(i);
			
			if (r.getId() == id) {
				return r;
			}
		}
		// A miss returns a new empty Restaurante.
		return new Restaurante();
	}
	
	//getAlojamiento(id)
	public Alojamiento getAlojamiento(Long id) {
		int count = this.alojamientos.size();
		
		for (int i=0; i<count; i++) {
			Alojamiento a = this.alojamientos.get(i);
			
			if (a.getId() == id) {
				return a;
			}
		}
		// A miss returns a new empty Alojamiento.
		return new Alojamiento();
	}
	
	//getProvAlojamiento(idProvincia)
	public Alojamiento getProvAlojamiento(Long id) {
		// Matches on the province link, not on the row id, and returns only the first hit in
		// nombre order; other lodgings in the same province are not returned.
		int count = this.alojamientos.size();
		
		for (int i=0; i<count; i++) {
			Alojamiento a = this.alojamientos.get(i);
			
			if (a.getIdProvincia() == id) {
				return a;
			}
		}
		// With no lodging for that province the caller gets an empty Alojamiento, the same as a
		// miss in getAlojamiento.
		return new Alojamiento();
	}
	
	//getSalidas(id)
	public Salida getSalidas(Long id) {
		int count = this.salidas.size();
		
		for (int i=0; i<count; i++) {
			Salida sa = this.salidas.get(i);
			
			if (sa.getId() == id) {
				return sa;
			}
		}
		// A miss returns a new empty Salida.
		return new Salida();
	}
	
	//getTabs(id)
	public Tab getTabs(Long id) {
		// Looks in the in-memory tab list from loadTabs, so ids 1 to 6 are the only ones that can
		// match.
		int count = this.tabs.size();
		
		for (int i=0; i<count; i++) {
			Tab tb = this.tabs.get(i);
			
			if (tb.getId() == id) {
				return tb;
			}
		}
		// A miss returns a new empty Tab.
		return new Tab();
	}
	
	/**
	 * Quita el prefijo de la URL de la imagen para obtener su nombre interno
	 * @param imagen
	 * @return imagen_directory
	 */
	private String _getImageId(String imagen){
		// The test looks for "http" anywhere in the string, not only at the start; imagen must not
		// be null, or indexOf throws.
		if (imagen.indexOf("http")>=0){
			// Keeps everything from index 46 onward; a matching string shorter than 46 characters
			// makes substring throw StringIndexOutOfBoundsException.
			imagen = imagen.substring(46);
		}
		
		// Strings without "http", for example "ola1.png", come back unchanged.
		return imagen;
	}
	
	/*
	 * Copia los iconos iniciales
	 */
	public void guardarImages(){
		AssetManager assetManager = getResources().getAssets();
		String[] files = null;
		
		// list("") lists the entries at the root of the APK's assets folder.
		try {
			files = assetManager.list("");
        } catch (Exception e) {
            Log.e("read clipart ERROR", e.toString());
            e.printStackTrace();
        }
		 
		 // Each file has its own try, so a failure on one entry is logged and the loop goes on
		 // with the next.
		 for(int i=0; i<files.length; i++) { 
	         try {
	            //abrir el fichero de assets y guardarlo
	            	InputStream in = assetManager.open(files[i]);
	            	// BitmapFactory.decodeStream returns null when the bytes are not a decodable
	            	// image, and that null is still passed to saveImage.
	            	Bitmap b = BitmapFactory.decodeStream(in);
	            	// The stream is closed right after decoding, since the Bitmap no longer needs
	            	// it.
	            	in.close();

	            	// A new ImageHandler is built for each file, using the Application context
	            	// kept in onCreate.
	            	ImageHandler ih = new ImageHandler(this.context);
	            	// The asset's own file name is reused as the name it is saved under.
	            	ih.saveImage(b, files[i]);
	        } catch (Exception e) {
	            Log.e("copy clipart ERROR", e.toString());
	            e.printStackTrace();
	        }
		 }
		
	}
}
