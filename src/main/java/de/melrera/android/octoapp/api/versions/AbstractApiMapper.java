/*
 * Holds the version-independent dispatch between OctoPrint JSON and the app's models, and leaves
 * the field-level work to abstract methods that each version's subclass implements. map picks a
 * mapping method from the target type: by simple class name for plain classes, or by element type
 * for a List. serialize picks a serialization method by testing the command against a chain of
 * instanceof checks. Unmatched cases come back as null or an empty string, and the converter
 * decides what to send for each.
 */
package de.melrera.android.octoapp.api.versions;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.helper.SelectToolCommand;
import de.melrera.android.octoapp.models.Heatbed;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Tool;
import de.melrera.android.octoapp.models.Version;
import de.melrera.android.octoapp.models.commands.CancelCommand;
import de.melrera.android.octoapp.models.commands.DeleteFileCommand;
import de.melrera.android.octoapp.models.commands.ExtruderCommand;
import de.melrera.android.octoapp.models.commands.GCodeCommand;
import de.melrera.android.octoapp.models.commands.HeatbedCommand;
import de.melrera.android.octoapp.models.commands.HomingCommand;
import de.melrera.android.octoapp.models.commands.MovementCommand;
import de.melrera.android.octoapp.models.commands.PauseCommand;
import de.melrera.android.octoapp.models.commands.PrintCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;
import de.melrera.android.octoapp.models.commands.SystemCommand;
import de.melrera.android.octoapp.models.commands.ToolCommand;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses are created by reflection from a class name derived from the version, so each one
 * needs a public no-argument constructor.
 */
public abstract class AbstractApiMapper
{

    /**
     * Returns null for a null jsonObject, for a type that is neither a Class nor a
     * ParameterizedType, and for any type that no branch recognizes.
     */
    public Object map(JSONObject jsonObject, Type type)
    {
        Object toReturn = null;
        if (jsonObject != null)
        {
            if (type instanceof Class)
            {
                // Only the simple name is compared, so a class named Job in any package maps
                // through mapJob.
                String typeName = ((Class) type).getSimpleName();
                toReturn = mapByTypeName(jsonObject, typeName);
            }
            else if (type instanceof ParameterizedType)
            {
                toReturn = mapParameterized(jsonObject, (ParameterizedType)type);
            }
        }
        return toReturn;
    }

    public String serialize(Object object){
        String returnString = "";
        // The first matching branch wins, so if one listed command type extends another, the
        // earlier check decides which method runs. CancelCommand and PauseCommand both go to
        // serializePrinterCommand.
        if(object instanceof MovementCommand)
        {
            returnString =  serializeMovementCommand((MovementCommand)object);
        }
        else if(object instanceof HomingCommand)
        {
            returnString = serializeHomingCommand((HomingCommand) object);
        }
        else if(object instanceof ToolCommand)
        {
            returnString = serializeToolCommand((ToolCommand) object);
        }
        else if(object instanceof HeatbedCommand)
        {
            returnString = serializeHeatbedCommand((HeatbedCommand) object);
        }
        else if(object instanceof CancelCommand)
        {
            returnString = serializePrinterCommand((CancelCommand) object);
        }
        else if(object instanceof PrintCommand)
        {
            returnString = serializePrintCommand((PrintCommand) object);
        }
        else if(object instanceof DeleteFileCommand)
        {
            // This null, unlike the empty string left for unrecognized objects, makes the
            // converter send its fallback body.
            returnString = null;
        }
        else if(object instanceof GCodeCommand)
        {
            returnString = serializeGCodeCommand((GCodeCommand) object);
        }
        else if(object instanceof PauseCommand)
        {
            returnString = serializePrinterCommand((PrinterCommand) object);
        }
        else if(object instanceof ExtruderCommand)
        {
            returnString = serializeExtruderCommand((ExtruderCommand) object);
        }
        else if(object instanceof SelectToolCommand)
        {
            returnString = serializeSelectToolCommand((SelectToolCommand) object);
        }
        else if(object instanceof SystemCommand)
        {
            returnString = serializeSystemCommand((SystemCommand) object);
        }
        return  returnString;
    }

    private Object mapParameterized(JSONObject jsonObject, ParameterizedType type)
    {
        Object toReturn = null;
        // Only List is handled. For example, List<Tool> yields the argument Tool and goes to
        // mapToolList, while a Map or a List of another element type returns null.
        if (type.getRawType() instanceof Class && ((Class)type.getRawType()).getSimpleName().equals("List"))
        {
            Type[] types = type.getActualTypeArguments();
            if (types.length > 0)
            {
                // The argument is cast to Class, so the element type must be a plain class, not
                // another parameterized type.
                String typeName = ((Class)types[0]).getSimpleName();
                if (typeName.equals("Tool"))
                {
                    toReturn = mapToolList(jsonObject);
                }
                else if(typeName.equals("GCodeFile")){
                    toReturn = mapFileList(jsonObject);
                }
            }
        }
        return toReturn;
    }

    private Object mapByTypeName(JSONObject jsonObject, String typeName)
    {
        Object toReturn = null;
        if(typeName.equals("Version"))
        {
            toReturn = mapVersion(jsonObject);
        }
        else if(typeName.equals("SerialConnection"))
        {
            toReturn = mapSerialConnection(jsonObject);
        }
        else if(typeName.equals("Heatbed"))
        {
            toReturn = mapHeatbed(jsonObject);
        }
        else if(typeName.equals("Job"))
        {
            toReturn = mapJob(jsonObject);
        }
        else if(typeName.equals("Settings"))
        {
            toReturn = mapSettings(jsonObject);
        }
        else
        {
            // Also reached for response types no mapping method covers, such as
            // OctoPrintUniversalCallback, which then yields null.
            Log.e("AbstractMapper", typeName + " was not mapped to an DomainObject!");
        }
        return toReturn;
    }

    /**
     * Each abstract mapping method receives a non-null object, because map checks for null before
     * dispatching.
     */
    protected abstract Version mapVersion(JSONObject jsonObject);

    protected abstract SerialConnection mapSerialConnection(JSONObject jsonObject);

    protected abstract List<Tool> mapToolList(JSONObject jsonObject);

    protected abstract Heatbed mapHeatbed(JSONObject jsonObject);

    protected abstract Object mapJob(JSONObject jsonObject);

    protected abstract Object mapSettings(JSONObject jsonObject);

    protected abstract Object mapFileList(JSONObject jsonObject);

    /**
     * Each serializer returns the JSON text for one command type, and the converter encodes it
     * with its current charset.
     */
    protected abstract String serializeMovementCommand(MovementCommand movementCommand);

    protected abstract String serializeHomingCommand(HomingCommand homingCommand);

    protected abstract String serializePrinterCommand(PrinterCommand printerCommand);

    protected abstract String serializeToolCommand(ToolCommand toolCommand);

    protected abstract String serializeHeatbedCommand(HeatbedCommand heatbedCommand);

    protected abstract String serializeGCodeCommand(GCodeCommand gcodeCommand);

    protected abstract String serializePrintCommand(PrintCommand printCommand);

    protected abstract String serializeExtruderCommand(ExtruderCommand extruderCommand);

    protected abstract String serializeSelectToolCommand(SelectToolCommand selectToolCommand);

    protected abstract String serializeSystemCommand(SystemCommand systemCommand);
}
