/*
 * Defines the schema of a local SQLite database named by DB_NAME and builds it through Android's
 * SQLiteOpenHelper lifecycle. Table and column names are public constants, so other code can build
 * queries and ContentValues with the same strings the CREATE statements use. When SQLiteOpenHelper
 * first opens a database file that does not exist yet, it calls onCreate, which goes through
 * dropAndCreate to createTables and runs ten CREATE TABLE statements one by one. A version change
 * reaches onUpgrade, which only writes a log line, so the schema in an installed file stays as it
 * was first created.
 */
package com.zenvilin.beans;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class NaturalSqlLiteHelper extends SQLiteOpenHelper {
    /**
     * File name handed to SQLiteOpenHelper, which resolves it inside the app's database directory.
     * Renaming it makes the app start from a new empty file, and nothing here deletes the old one.
     */
    public static final String DB_NAME = "natural_db.sqlite";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A higher value triggers
     * onUpgrade rather than onCreate, so the CREATE statements do not run again on existing
     * installs. A lower value reaches the default onDowngrade, which throws.
     */
    public static final int VERSION = 1;
    
    /**
     * Column constants are grouped per table. Several tables reuse the same strings, such as id,
     * nombre, imagen, latitud and longitud. That works because SQLite scopes column names to their
     * table, but a query joining two of these tables has to qualify the shared names.
     */
    public static final String ESCUELA_TABLE = "escuela";
    public static final String ESCUELA_ID = "id";
    public static final String ESCUELA_TYPEID = "typeid";
    public static final String ESCUELA_NOMBRE = "nombre";
    public static final String ESCUELA_DESCRIPCION = "descripcion";
    public static final String ESCUELA_DIRECCION = "direccion";
    public static final String ESCUELA_LOCALIDAD = "localidad";
    public static final String ESCUELA_WEB = "web";
    
    /**
     * Three numbered contact slots, each made of an info, a telefono and an email column. Adding a
     * fourth slot needs three new constants and three new fragments in the escuela CREATE
     * statement.
     */
    public static final String ESCUELA_INFO1 = "info1";
    public static final String ESCUELA_TELEFONO1 = "telefono1";
    public static final String ESCUELA_EMAIL1 = "email1";
    
    public static final String ESCUELA_INFO2 = "info2";
    public static final String ESCUELA_TELEFONO2 = "telefono2";
    public static final String ESCUELA_EMAIL2 = "email2";
    
    public static final String ESCUELA_INFO3 = "info3";
    public static final String ESCUELA_TELEFONO3 = "telefono3";
    public static final String ESCUELA_EMAIL3 = "email3";
    
    
    public static final String ESCUELA_IMAGEN = "imagen";
    public static final String ESCUELA_THUMBIMAGEN = "thumbimagen";

    /**
     * Every table that has coordinates declares them as real, while phone numbers, webs and image
     * references are declared as text.
     */
    public static final String ESCUELA_LATITUD = "latitud";
    public static final String ESCUELA_LONGITUD = "longitud";
    
    
    /**
     * The surfshop, taller, restaurante and salida tables each carry only an id column and a
     * nombre column.
     */
    public static final String SURFSHOP_TABLE = "surfshop";
    public static final String SURFSHOP_ID = "id";
    public static final String SURFSHOP_NOMBRE = "nombre";
    public static final String TALLER_TABLE = "taller";
    public static final String TALLER_ID = "id";
    public static final String TALLER_NOMBRE = "nombre";
    public static final String RESTAURANTE_TABLE = "restaurante";
    public static final String RESTAURANTE_ID = "id";
    public static final String RESTAURANTE_NOMBRE = "nombre";

    public static final String ALOJAMIENTO_TABLE = "alojamiento";
    public static final String ALOJAMIENTO_ID = "id";    
    /**
     * Holds a province id as a plain integer. The alojamiento CREATE statement gives it no foreign
     * key clause, so SQLite stores any value without checking it against the provincia table.
     */
    public static final String ALOJAMIENTO_IDPROVINCIA = "idprovincia";
    public static final String ALOJAMIENTO_NOMBRE = "nombre";
    public static final String ALOJAMIENTO_DESCRIPCION = "descripcion";
    public static final String ALOJAMIENTO_DIRECCION = "direccion";
    public static final String ALOJAMIENTO_TELEFONO = "telefono";
    public static final String ALOJAMIENTO_CATEGORIA = "categoria";
    public static final String ALOJAMIENTO_TARIFAS = "tarifas";
    public static final String ALOJAMIENTO_HABITACIONES = "habitaciones";
    public static final String ALOJAMIENTO_WEB = "web";
    public static final String ALOJAMIENTO_EMAIL = "email";
    
    
    public static final String ALOJAMIENTO_IMAGEN = "imagen";
    public static final String ALOJAMIENTO_THUMBIMAGEN = "thumbimagen";

    public static final String ALOJAMIENTO_LATITUD = "latitud";
    public static final String ALOJAMIENTO_LONGITUD = "longitud";
    
    public static final String SALIDA_TABLE = "salida";
    public static final String SALIDA_ID = "id";
    public static final String SALIDA_NOMBRE = "nombre";
    public static final String OLAS_TABLE = "olas";
    public static final String OLAS_ID = "id";
    public static final String OLAS_TYPEID = "typeid";
    public static final String OLAS_NOMBRE = "nombre";
    public static final String OLAS_SPOT = "spot";
    public static final String OLAS_LUGAR = "lugar";
    public static final String OLAS_LOCALES = "locales";
    
    public static final String OLAS_TIPO = "tipo";
    public static final String OLAS_FONDO = "fondo";
    public static final String OLAS_MAREA = "marea";
    public static final String OLAS_VIENTO = "viento";
    public static final String OLAS_SWELL = "swell";
    public static final String OLAS_AGUA = "agua";
    
    /**
     * The only real column in the schema besides the coordinate pairs; every other descriptive
     * olas column is text.
     */
    public static final String OLAS_VALORACION = "valoracion";
    
    public static final String OLAS_IMAGEN = "imagen";
    public static final String OLAS_THUMBIMAGEN = "thumbimagen";
    
    
    /**
     * Declared as text, unlike alojamiento's integer idprovincia, so stored values are compared as
     * strings rather than numbers.
     */
    public static final String OLAS_LOCALIDAD = "localidad";
    public static final String OLAS_PROVINCIA = "provincia";
    
    public static final String OLAS_WEBTIEMPO = "webtiempo";
    public static final String OLAS_WEBSWELL = "webswell";
    public static final String OLAS_WEBCAM = "webcam";
    
    public static final String OLAS_LATITUD = "latitud";
    public static final String OLAS_LONGITUD = "longitud";
    
    public static final String PROVINCIA_TABLE = "provincia";
    public static final String PROVINCIA_ID = "id";
    public static final String PROVINCIA_TYPEID = "typeid";    
    public static final String PROVINCIA_NOMBRE = "nombre";
    
    /**
     * Five numbered description columns and five numbered image columns give each provincia row
     * fixed slots. Pueblo follows the same numbered pattern for its images and distances.
     */
    public static final String PROVINCIA_DESCRIPCION1 = "descripcion1";
    public static final String PROVINCIA_DESCRIPCION2 = "descripcion2";
    public static final String PROVINCIA_DESCRIPCION3 = "descripcion3";
    public static final String PROVINCIA_DESCRIPCION4 = "descripcion4";
    public static final String PROVINCIA_DESCRIPCION5 = "descripcion5";
    
    public static final String PROVINCIA_WEB = "web";
    
    public static final String PROVINCIA_IMAGEN1 = "imagen1";
    public static final String PROVINCIA_IMAGEN2 = "imagen2";
    public static final String PROVINCIA_IMAGEN3 = "imagen3";
    public static final String PROVINCIA_IMAGEN4 = "imagen4";
    public static final String PROVINCIA_IMAGEN5 = "imagen5";
    
    public static final String PROVINCIA_THUMBIMAGEN = "thumbimagen";


    
    public static final String PROVINCIA_LATITUD = "latitud";
    public static final String PROVINCIA_LONGITUD = "longitud";
    
    public static final String PUEBLO_TABLE = "pueblo";
    public static final String PUEBLO_ID = "id";
    public static final String PUEBLO_TYPEID = "typeid";
    public static final String PUEBLO_NOMBRE = "nombre";
    public static final String PUEBLO_DESCRIPCION = "descripcion";
    public static final String PUEBLO_WEB = "web";
    public static final String PUEBLO_WEB2 = "web2";
    public static final String PUEBLO_EMAIL = "email";
    public static final String PUEBLO_DIRECCION = "direccion";
    public static final String PUEBLO_TELEFONO = "telefono";
    public static final String PUEBLO_PATRON = "patron";
    
    public static final String PUEBLO_DISTANCIA1 = "distancia1";
    public static final String PUEBLO_DISTANCIA2 = "distancia2";
    public static final String PUEBLO_DISTANCIA3 = "distancia3";
    public static final String PUEBLO_DISTANCIA4 = "distancia4";
    public static final String PUEBLO_DISTANCIA5 = "distancia5";
    
    public static final String PUEBLO_MOVERTE1 = "moverte1";
    public static final String PUEBLO_MOVERTE2 = "moverte2";
    public static final String PUEBLO_MOVERTE3 = "moverte3";

    public static final String PUEBLO_IMAGEN1 = "imagen1";
    public static final String PUEBLO_IMAGEN2 = "imagen2";
    public static final String PUEBLO_IMAGEN3 = "imagen3";
    public static final String PUEBLO_IMAGEN4 = "imagen4";
    public static final String PUEBLO_IMAGEN5 = "imagen5";
    
    public static final String PUEBLO_THUMBIMAGEN = "thumbimagen";

    

    public static final String PUEBLO_LATITUD = "latitud";
    public static final String PUEBLO_LONGITUD = "longitud";
    
    /**
     * Day column names keep the camelCase spelling of the Day fields, except diaactual, which is
     * lower case. SQLite compares column names without regard to case, but reusing these constants
     * avoids spelling mismatches in Java code.
     */
    public static final String DAY_TABLE = "day";
    public static final String DAY_ID = "id";
    public static final String DAY_DIAACTUAL = "diaactual";
    public static final String DAY_PERIODNAME = "periodName";
    public static final String DAY_PERIODDATE = "periodDate";
    public static final String DAY_FIRSTHIGHTIDETIME = "firstHighTideTime";
    public static final String DAY_SECONDHIGHTIDETIME = "secondHighTideTime";
    public static final String DAY_FIRSTLOWTIDETIME = "firstLowTideTime";
    public static final String DAY_SECONDLOWTIDETIME = "secondLowTideTime";    
    public static final String DAY_FIRSTHIGHTIDE = "firstHighTide";
    public static final String DAY_SECONDHIGHTIDE = "secondHighTide";
    public static final String DAY_FIRSTLOWTIDE = "firstLowTide";
    public static final String DAY_SECONDLOWTIDE = "secondLowTide";
    /**
     * Last day column. The visibility, moon, sun, wind, wave and forecast fields of Day have no
     * constant or column here.
     */
    public static final String DAY_WATERTEMPERATURE = "waterTemperature";
    
    

    /**
     * Passes a null CursorFactory, so queries use the default cursor. SQLiteOpenHelper does not
     * open or create the file here; that happens on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public NaturalSqlLiteHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Called by SQLiteOpenHelper inside its own transaction when the file is first created. On a
     * new file the drops in dropAndCreate find nothing, so only the creates take effect. If any
     * statement throws, the transaction rolls back and the stored version stays 0, so the next
     * open calls onCreate again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        this.dropAndCreate(db);

        ContentValues values = new ContentValues();
    }
    
    /**
     * Only delegates to SQLiteOpenHelper.close, which closes the database object this helper
     * opened; the synchronized modifier matches the superclass method.
     */
    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Runs when VERSION is higher than the file's stored version. It only logs a debug line tagged
     * app and alters no table, so a column added to createTables appears only in files created
     * after that change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("app","database actualizada");
    }
    
    /**
     * Drops each of the ten tables with if exists, so a missing table raises no error, then
     * recreates them all. Calling it on an existing database discards every row in every table. No
     * foreign keys are declared, so the drop order carries no constraint.
     */
    protected void dropAndCreate(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + ESCUELA_TABLE +";");
        db.execSQL("drop table if exists " + SURFSHOP_TABLE +";");
        db.execSQL("drop table if exists " + TALLER_TABLE +";");
        db.execSQL("drop table if exists " + RESTAURANTE_TABLE +";");
        db.execSQL("drop table if exists " + ALOJAMIENTO_TABLE +";");
        db.execSQL("drop table if exists " + SALIDA_TABLE +";");
        db.execSQL("drop table if exists " + OLAS_TABLE +";");
        db.execSQL("drop table if exists " + PROVINCIA_TABLE +";");
        db.execSQL("drop table if exists " + PUEBLO_TABLE +";");
        db.execSQL("drop table if exists " + DAY_TABLE +";");

        // Creation runs only after all the drops, so a table left from an earlier schema cannot
        // make a create table statement fail with an already-exists error.
        this.createTables(db);
    }
    
    /**
     * Builds each CREATE TABLE statement by concatenating the column constants, with a comma after
     * every column except the last. It runs them one per execSQL call because
     * SQLiteDatabase.execSQL executes a single statement. The statements have no if not exists, so
     * they rely on dropAndCreate having removed the tables first.
     */
    protected void createTables(SQLiteDatabase db) {
        String sql = 
                "create table " + ESCUELA_TABLE +" (" 
                	+ ESCUELA_ID + " integer primary key not null," 
                	+ ESCUELA_TYPEID + " integer," 
                    + ESCUELA_NOMBRE + " text,"
                    + ESCUELA_DESCRIPCION + " text,"
                    + ESCUELA_DIRECCION + " text,"
                    + ESCUELA_LOCALIDAD + " text,"
                    + ESCUELA_WEB + " text,"
                    
                    + ESCUELA_INFO1 + " text,"
                    + ESCUELA_TELEFONO1 + " text,"
                    + ESCUELA_EMAIL1 + " text,"
                    
                    + ESCUELA_INFO2 + " text,"
                    + ESCUELA_TELEFONO2 + " text,"
                    + ESCUELA_EMAIL2 + " text,"
                    
                    + ESCUELA_INFO3 + " text,"
                    + ESCUELA_TELEFONO3 + " text,"
                    + ESCUELA_EMAIL3 + " text,"
                    
                    
                    + ESCUELA_IMAGEN + " text,"
                    + ESCUELA_THUMBIMAGEN + " text,"
                    
                    + ESCUELA_LATITUD + " real,"
                    + ESCUELA_LONGITUD + " real"
                +" );";
        // A missing comma between two column fragments does not always fail. SQLite can read the
        // following words as part of the previous column's type name and merge two columns into
        // one, so keep the separators when adding columns.
        db.execSQL(sql);	
        
                // The sql variable is reassigned for each table; each statement runs right after
                // it is built, so reusing the variable loses nothing.
                sql = 
                "create table " + SURFSHOP_TABLE +" (" 
                	+ SURFSHOP_ID + " integer primary key not null," 
                    + SURFSHOP_NOMBRE + " text"
                +");";
        db.execSQL(sql);
                
                sql = 
                "create table " + TALLER_TABLE +" (" 
                	+ TALLER_ID + " integer primary key not null," 
                    + TALLER_NOMBRE + " text"
                +");";
        db.execSQL(sql);

                sql = 
                "create table " + RESTAURANTE_TABLE +" (" 
                + RESTAURANTE_ID + " integer primary key not null," 
                + RESTAURANTE_NOMBRE + " text"
                +");";        
        db.execSQL(sql);
        
                 // Alojamiento has a single telefono and email column, unlike escuela's three
                 // numbered contact slots. Its idprovincia is its only integer column besides id.
                 sql = 
         "create table " + ALOJAMIENTO_TABLE +" (" 
         	+ ALOJAMIENTO_ID + " integer primary key not null," 
         	+ ALOJAMIENTO_IDPROVINCIA + " integer, " 
            + ALOJAMIENTO_NOMBRE + " text,"
            + ALOJAMIENTO_DESCRIPCION + " text,"
            + ALOJAMIENTO_DIRECCION + " text,"
            + ALOJAMIENTO_TELEFONO + " text,"
            + ALOJAMIENTO_CATEGORIA + " text,"
            + ALOJAMIENTO_TARIFAS + " text,"
            + ALOJAMIENTO_HABITACIONES + " text,"
            + ALOJAMIENTO_WEB + " text,"
            + ALOJAMIENTO_EMAIL + " text,"
            
            + ALOJAMIENTO_IMAGEN + " text,"
            + ALOJAMIENTO_THUMBIMAGEN + " text,"
            
            + ALOJAMIENTO_LATITUD + " real,"
            + ALOJAMIENTO_LONGITUD + " real"
        +" );";
        db.execSQL(sql);	
        
                 sql = 
                "create table " + SALIDA_TABLE +" (" 
                	+ SALIDA_ID + " integer primary key not null," 
                    + SALIDA_NOMBRE + " text"
                +");";        
        db.execSQL(sql);
        
                // Olas mixes the most types: typeid is integer, valoracion and the coordinates are
                // real, and the remaining descriptive, image, place and web columns are text.
                sql = 
                "create table " + OLAS_TABLE +" (" 
                	+ OLAS_ID + " integer primary key not null," 
                	+ OLAS_TYPEID + " integer," 
                    + OLAS_NOMBRE + " text,"
                        + OLAS_SPOT + " text,"
                        + OLAS_LUGAR + " text,"
                        + OLAS_LOCALES + " text,"
                        + OLAS_TIPO + " text,"
                        + OLAS_FONDO + " text,"
                        + OLAS_MAREA + " text,"
                        + OLAS_VIENTO + " text,"
                        + OLAS_SWELL + " text,"
                        + OLAS_AGUA + " text,"
                        + OLAS_VALORACION + " real,"
                        
                        + OLAS_IMAGEN + " text,"
                        + OLAS_THUMBIMAGEN + " text,"
                    
                    + OLAS_LOCALIDAD + " text,"
                    + OLAS_PROVINCIA + " text,"
                        
                    + OLAS_WEBTIEMPO + " text,"
                    + OLAS_WEBSWELL + " text,"
                    + OLAS_WEBCAM + " text,"
                        
                    + OLAS_LATITUD + " real,"
                    + OLAS_LONGITUD + " real" 
                +" );";         
        db.execSQL(sql);
        
        
                // Provincia stores up to five description values and five image values per row in
                // numbered columns, plus one thumbnail, a web and the coordinates.
                sql = 
                "create table " + PROVINCIA_TABLE +" (" 
                	+ PROVINCIA_ID + " integer primary key not null," 
                	+ PROVINCIA_TYPEID + " integer," 
                    + PROVINCIA_NOMBRE + " text,"
                        + PROVINCIA_DESCRIPCION1 + " text,"
                        + PROVINCIA_DESCRIPCION2 + " text,"
                        + PROVINCIA_DESCRIPCION3 + " text,"
                        + PROVINCIA_DESCRIPCION4 + " text,"
                        + PROVINCIA_DESCRIPCION5 + " text,"
                        + PROVINCIA_WEB + " text,"
                        
                        + PROVINCIA_IMAGEN1 + " text,"
                        + PROVINCIA_IMAGEN2 + " text,"
                        + PROVINCIA_IMAGEN3 + " text,"
                        + PROVINCIA_IMAGEN4 + " text,"
                        + PROVINCIA_IMAGEN5 + " text,"
                        
                        + PROVINCIA_THUMBIMAGEN + " text, "
                         
                    + PROVINCIA_LATITUD + " real,"
                    + PROVINCIA_LONGITUD + " real"
               +" );";          
        db.execSQL(sql);
        
                // Pueblo has the most columns: contact data, five distancia, three moverte and
                // five imagen slots, one thumbnail and the coordinates. Any slot an insert leaves
                // out is stored as null, since no column declares a default.
                sql = 
                "create table " + PUEBLO_TABLE +" (" 
                	+ PUEBLO_ID + " integer primary key not null," 
                	+ PUEBLO_TYPEID + " integer,"                 	  
                    + PUEBLO_NOMBRE + " text,"
                    + PUEBLO_DESCRIPCION + " text,"
                    + PUEBLO_WEB + " text," 
                    + PUEBLO_WEB2 + " text," 
                    + PUEBLO_EMAIL + " text," 
                    + PUEBLO_DIRECCION + " text," 
                    + PUEBLO_TELEFONO + " text," 
                    + PUEBLO_PATRON + " text," 
                    
                    + PUEBLO_DISTANCIA1 + " text," 
                    + PUEBLO_DISTANCIA2 + " text," 
                    + PUEBLO_DISTANCIA3 + " text," 
                    + PUEBLO_DISTANCIA4 + " text," 
                    + PUEBLO_DISTANCIA5 + " text," 
                    
                    + PUEBLO_MOVERTE1 + " text," 
                    + PUEBLO_MOVERTE2 + " text," 
                    + PUEBLO_MOVERTE3 + " text," 
                    
                    + PUEBLO_IMAGEN1 + " text," 
                    + PUEBLO_IMAGEN2 + " text," 
                    + PUEBLO_IMAGEN3 + " text," 
                    + PUEBLO_IMAGEN4 + " text," 
                    + PUEBLO_IMAGEN5 + " text," 
                    
                    + PUEBLO_THUMBIMAGEN + " text, " 
                                        
                    + PUEBLO_LATITUD + " real,"
                    + PUEBLO_LONGITUD + " real"
               +" );";
        db.execSQL(sql);
        
        
                // Mirrors a subset of the Day fields: id, diaactual, periodName, periodDate, the
                // eight tide columns and waterTemperature. Every column except id is text.
                sql = 
                "create table " + DAY_TABLE +" (" 
                	+ DAY_ID + " integer primary key not null," 
                	+ DAY_DIAACTUAL + " text," 
                    + DAY_PERIODNAME + " text,"
                    + DAY_PERIODDATE + " text,"
                    
                    + DAY_FIRSTHIGHTIDETIME + " text, "
                    + DAY_SECONDHIGHTIDETIME + " text, "  
                    + DAY_FIRSTLOWTIDETIME + " text, "
                    + DAY_SECONDLOWTIDETIME + " text, "

                    + DAY_FIRSTHIGHTIDE + " text, "
                    + DAY_SECONDHIGHTIDE + " text, "  
                    + DAY_FIRSTLOWTIDE + " text, "
                    + DAY_SECONDLOWTIDE + " text, "

                    + DAY_WATERTEMPERATURE + " text"
                +" );";
               
        db.execSQL(sql);        
    }



	
}
