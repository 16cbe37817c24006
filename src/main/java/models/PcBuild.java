package models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved build, a row of RoomDataModel. Wattages of GPUs, RAM modules, SSDs and HDDs are per
 * unit; the quantities multiply them.
 */
@Entity(tableName = "RoomDataModel")
public class PcBuild {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String processorBrand;
    public String processorSocket;
    public String processorModel;
    public int processorWatt;
    public String motherBoardFactor;
    public int motherBoardWatt;
    public String gpuBrand;
    public String gpuModel;
    public int gpuQuantity;
    public int gpuWatt;
    public String ramModule;
    public int ramQuantity;
    public int ramWatt;
    public String ssdSizeModule;
    public int ssdQuantity;
    public int ssdWatt;
    public String hddSizeModule;
    public int hddQuantity;
    public int hddWatt;
    public String opticalDriveName;
    public int opticalDriveWatt;
    public int totalWatt;
    @ColumnInfo(name = "recommendedPsuWatt")
    public int recommendedWatt;
    public String date;

    /**
     * Total is the CPU, board and optical drive plus each GPU, RAM module, SSD and HDD times its
     * count; the recommended PSU adds 30 % headroom, rounded up to the next 50 W.
     */
    public final void calculate() {
        totalWatt = processorWatt + motherBoardWatt + gpuWatt * gpuQuantity + ramWatt * ramQuantity
                + ssdWatt * ssdQuantity + hddWatt * hddQuantity + opticalDriveWatt;
        recommendedWatt = (totalWatt * 13 + 499) / 500 * 50;
    }
}
