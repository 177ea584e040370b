/*
 * Simulates a storage array entirely in memory, seeding trays, drives, pools, volumes, ports, host
 * groups, hosts and LUN mappings once, from the constructor through makeTestArray1. The same
 * object serves every management interface it implements, and getService hands back this instance
 * for each of the six service interfaces it checks. Pools, drives and volumes stay linked through
 * two maps keyed by pool id and through each drive's volume group id, which addPool, removePool
 * and the disk statistics methods keep in step. Most getters return the live internal lists, so
 * callers see and can change state directly. Many other operations return empty lists, null or
 * zero, or do nothing.
 */
package com.dalritra.devicemgtimpl.platforms.test;

import com.dalritra.devicemgt.BasicDeviceService;
import com.dalritra.devicemgt.ByteUtils;
import com.dalritra.devicemgt.FeatureService;
import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.HostManagementService;
import com.dalritra.devicemgt.LunManagementService;
import com.dalritra.devicemgt.MiscUtils;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.StorageDeviceWorker;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.ObjectNotAvailableException;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.exceptions.UnknownSanObjectException;
import com.dalritra.devicemgt.model.AccessVolume;
import com.dalritra.devicemgt.model.ArrayCapability;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.ArrayParameters;
import com.dalritra.devicemgt.model.Battery;
import com.dalritra.devicemgt.model.Controller;
import com.dalritra.devicemgt.model.ControllerStatus;
import com.dalritra.devicemgt.model.CreateNewHostRequest;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.DiskIOStats;
import com.dalritra.devicemgt.model.DriveMediaType;
import com.dalritra.devicemgt.model.DriveStatus;
import com.dalritra.devicemgt.model.DriveType;
import com.dalritra.devicemgt.model.Fan;
import com.dalritra.devicemgt.model.FibreHbaPort;
import com.dalritra.devicemgt.model.FreeExtent;
import com.dalritra.devicemgt.model.GenericHostPort;
import com.dalritra.devicemgt.model.HbaPort;
import com.dalritra.devicemgt.model.Host;
import com.dalritra.devicemgt.model.HostBoard;
import com.dalritra.devicemgt.model.HostGroup;
import com.dalritra.devicemgt.model.HostType;
import com.dalritra.devicemgt.model.IScsiHbaPort;
import com.dalritra.devicemgt.model.IbInterfaceStats;
import com.dalritra.devicemgt.model.LunMapping;
import com.dalritra.devicemgt.model.MappableObject;
import com.dalritra.devicemgt.model.MelEvent;
import com.dalritra.devicemgt.model.MelEventCount;
import com.dalritra.devicemgt.model.PowerSupply;
import com.dalritra.devicemgt.model.PremiumFeatureType;
import com.dalritra.devicemgt.model.RaidLevel;
import com.dalritra.devicemgt.model.SasHbaPort;
import com.dalritra.devicemgt.model.StorageDeviceIdBundle;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.StorageSystemStatus;
import com.dalritra.devicemgt.model.TargetPortal;
import com.dalritra.devicemgt.model.Tray;
import com.dalritra.devicemgt.model.Volume;
import com.dalritra.devicemgt.model.VolumeGroupState;
import com.dalritra.devicemgt.model.VolumeIOStats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * This test class implements a fake storage array backed by in-memory test
 * data. It acts as a simple command dispatcher skeleton; many operations are
 * stubs that return empty or null results.
 */
public class TestArray implements StorageDeviceWorker, HardwareManagementService,
        VolumeManagmentService, BasicDeviceService,
        HostManagementService, LunManagementService, StatisticService {

    /** Array version number */
    static final int version = 1;
    /** Array id */
    private String id = "1";
    /** Drives in the array */
    private List<DiskDrive> drives = new ArrayList<DiskDrive>();
    /** Pools in the array */
    private List<StoragePool> pools = new ArrayList<StoragePool>();
    /** Map from storage pool id to list of drives */
    private Map<String, List<DiskDrive>> poolsToDiskMap = new HashMap<String, List<DiskDrive>>();
    /** Map from storage pool ids to list of volumes */
    private Map<String, List<Volume>> poolToVolumeMap = new HashMap<String, List<Volume>>();
    /** Storage host ports */
    private List<HbaPort> storagePorts = new ArrayList<HbaPort>();
    /**
     * Filled by makeTestArray1 with fibre, then SAS, then iSCSI ports, and returned as is by
     * getStoragePorts.
     */
    private List<HbaPort> hbaPorts = new ArrayList<HbaPort>();
    /** Configured hosts */
    private List<Host> hosts = new ArrayList<Host>();
    /** Configured host groups */
    private List<HostGroup> hostGroups = new ArrayList<HostGroup>();
    /** Configured host types */
    private List<HostType> hostTypes = new ArrayList<HostType>();
    /** Lun mapping objects */
    private List<LunMapping> mappings = new ArrayList<LunMapping>();
    /** Default group with 20 bytes of zeros */
    private final byte[] defaultGroupId = new byte[20];
    /** Configured trays */
    private final List<Tray> trays = new ArrayList<Tray>();
    /**
     * Nothing in this class adds to this list or to the three below. Their getters return them as
     * they are, so they stay empty unless a caller fills the returned list.
     */
    private List<Fan> fans = new ArrayList<Fan>();
    private List<Battery> batteries = new ArrayList<Battery>();
    private List<PowerSupply> powerSupplies = new ArrayList<PowerSupply>();
    private List<HostBoard> hostBoards = new ArrayList<HostBoard>();
    /** Storage Device iface */
    StorageDevice device;

    /**
     * Each instance seeds its own data, so ids built from random UUIDs differ between two arrays
     * made with the same id.
     */
    public TestArray(String id) {
        this.id = id;
        // initialize test array in some way
        makeTestArray1();
    }


    public String getId() {
        return id;
    }

    public boolean isOnline() {
        return true;
    }

    /**
     * Requires setStorageDevice to have run first, because device is dereferenced here. The array
     * id is passed as both of the last two arguments.
     */
    public void init() {
        device.setOnline(true, id, id);
    }

    public void setStorageDevice(StorageDevice device) {
        this.device = device;
    }

    public boolean heartBeat() {
        return true;
    }

    @Override
    public List<Controller> getControllers() throws SanModelException {

        // A new list and new controller objects are built on each call, so changes to them do not
        // persist. Controller "1" is active and "2" is not; these ids match the controller ids
        // given to volumes.
        List<Controller> ret = new ArrayList<Controller>();

        //Controller 1
        Controller controller1 = new Controller("1");
        controller1.setStatus(ControllerStatus.optimal);
        controller1.setActive(true);
        ret.add(controller1);

        //Controller 2
        Controller controller2 = new Controller("2");
        controller2.setStatus(ControllerStatus.optimal);
        controller2.setActive(false);
        ret.add(controller2);
        
        return ret;
    }

    /**
     * Fixed string, the same for every array.
     */
    public String getNvsramVersion() throws SanModelException {
        return "N-XXXXXXX-YYYYYY";
    }

    /**
     * Returns the live list of the two trays made in makeTestArray1, with tray ids 1 and 2.
     */
    public List<Tray> getTrays() throws SanModelException {
        return trays;
    }

    /**
     * Same live list as getDrives: 40 drives after seeding, alternating between trays 1 and 2.
     * addPool searches it to resolve the drives a caller passes in.
     */
    public List<DiskDrive> getAllDrives(){
        return drives;
    }

    public List<DiskDrive> getDrivesForPool(String poolId) {
        // The map is keyed by the pool id, not its wwn. Pools seeded in makeTestArray1 have wwn
        // "pool0" to "pool3" and a random UUID id, so passing the wwn returns null. Any unknown
        // key returns null rather than an empty list.
        return poolsToDiskMap.get(poolId);
    }

    @Override
    public StorageSystemStatus getStatus() {
        StorageSystemStatus ret;
        // The status flips on the parity of the current time in milliseconds, so repeated calls
        // vary. For example, t = 1000 is even and gives needsAttn, while t = 1001 gives optimal.
        long t = System.currentTimeMillis();
        if (t % 2 == 0) {
            ret = StorageSystemStatus.needsAttn;
        } else {
            ret = StorageSystemStatus.optimal;
        }

        return ret;
    }

    /**
     * Returns the id given to the constructor, the same value as getId and getWwn.
     */
    @Override
    public String getName() throws SanModelException {
        return id;
    }

    @SuppressWarnings("unchecked")
    public <T extends FeatureService> T getService(Class<T> serviceInterface) {

        // Each of the six listed service interfaces maps to this object, and any other class
        // yields null. The cast is unchecked; it holds because TestArray implements all six.
        TestArray array;
        if (serviceInterface.equals(HardwareManagementService.class)) {
            array = this;
        } else if (serviceInterface.equals(VolumeManagmentService.class)) {
            array = this;
        } else if (serviceInterface.equals(BasicDeviceService.class)) {
            array = this;
        } else if (serviceInterface.equals(HostManagementService.class)) {
            array = this;
        } else if (serviceInterface.equals(LunManagementService.class)) {
            array = this;
        } else if (serviceInterface.equals(StatisticService.class)) {
            array = this;
        } else {
            array = null;
        }

        return (T) array;
    }

    @Override
    public String getWwn() throws SanModelException {
        // TODO add logic for proper wwn creation
        return id;
    }

    @Override
    public List<DiskDrive> getDrives() {
        return drives;
    }

    public void addPool(String name, RaidLevel rl,
            List<DiskDrive> drivesList)
                    throws SanModelException {

        // An empty drivesList throws IndexOutOfBoundsException at drivesList.get(0) below, before
        // any state changes. Capacity is read from the first drive only, so the raided size is
        // computed as if every drive matched it.
        StoragePool p = new StoragePool();
        p.setName(name);
        p.setRaidLevel(rl);
        // A random UUID becomes the pool id and the key in both maps. No wwn is set here, unlike
        // on the seeded pools.
        p.setId(UUID.randomUUID().toString());
        p.setState(VolumeGroupState.complete);

        // get total usable raided space
        long calcRaidSpace = MiscUtils.calcRaidSpace(p.getRaidLevel(), drivesList.size(),
                drivesList.get(0).getCapacity());
        p.setTotalRaidedSpace(calcRaidSpace);
        p.setUsedSpace(0L);

        // make sure all drives to be added are available and get the matching disk drives
        List<DiskDrive> allDrives = getAllDrives();
        // Every requested drive is checked before anything is stored. An unknown drive
        // (UnknownSanObjectException) or one already in a pool (ObjectNotAvailableException)
        // therefore leaves pools, maps and drives unchanged. Matching uses equals, and the stored
        // instance from the drive list, not the caller's copy, is the one that gets marked.
        List<DiskDrive> actualList = new ArrayList<DiskDrive>();
        for (DiskDrive d : drivesList) {

            DiskDrive actual = null;
            for (DiskDrive x : allDrives) {
                if (d.equals(x)) {
                    actual = x;
                    break;
                }
            }
            if (actual == null) {
                throw new UnknownSanObjectException();
            }

            if (actual.isAvailable()) {
                actualList.add(actual);
            } else {
                throw new ObjectNotAvailableException("Drive in use");
            }
        }

        // maintain the internal structure
        getPools().add(p);
        // Both maps get an entry under the new id. getVolumes(pool) and addVolume rely on the
        // volume map entry existing, and removePool relies on the drive map entry.
        poolsToDiskMap.put(p.getId(), actualList);
        poolToVolumeMap.put(p.getId(), new ArrayList<Volume>());

        // mark drives as not available and tie them to the pool
        for (DiskDrive d : actualList) {
            // Setting volGroupId to the pool id is what lets getDiskIOStats report the drive and
            // find its pool.
            d.setAvailable(false);
            d.setVolGroupId(p.getId());
        }
    }

    public void addVolume(String poolId, String name,
            long size, int segmentSize) throws SanModelException {

        // A null list means poolId is not a key of poolToVolumeMap, which holds only pools made by
        // addPool or by seeding.
        List<Volume> ret = poolToVolumeMap.get(poolId);
        if (ret == null) {
            throw new UnknownSanObjectException();
        }

        Volume v = new Volume();
        v.setName(name);
        v.setTotalSizeInBytes(size);
        v.setSegmentSize(segmentSize);
        v.setId(UUID.randomUUID().toString());
        // New volumes get controller "1" as both preferred and current owner, whatever the pool.
        v.setPreferedControllerId("1");
        v.setCurrentControllerId("1");

        // Appending to the list held in the map is enough, because that same list is what
        // getVolumes(pool) returns.
        ret.add(v);
    }

    @Override
    public List<StoragePool> getPools() {
        // Returns the live list; addPool appends through this call.
        return pools;
    }

    @Override
    public List<Volume> getVolumes(StoragePool pool) throws SanModelException {

        String poolId = pool.getId();
        // Returns the stored list itself, so adding to it changes the array. An unknown pool id
        // throws UnknownSanObjectException.
        List<Volume> ret = poolToVolumeMap.get(poolId);
        if (ret == null) {
            throw new UnknownSanObjectException();
        }

        return ret;
    }

    @Override
    public List<Volume> getVolumes() throws SanModelException {
        // Volumes come out in pool order, then in each pool's list order. With the seeded data
        // that is 16 volumes, four from each of pools 0 to 3. Any pool without a volume list entry
        // makes the whole call throw.
        List<Volume> ret = new ArrayList<Volume>();
        // collect volumes from all pools
        for (StoragePool p : getPools()) {
            ret.addAll(getVolumes(p));
        }
        return ret;
    }

    public void removePool(StoragePool pool) {

        // Expects the pool's id to be a key of poolsToDiskMap, since the drive list read below is
        // iterated without a null check. Clearing volGroupId and setting each drive available
        // undoes what addPool did, and the pool's volumes go with its map entry.
        String poolID = pool.getId();
        poolToVolumeMap.remove(poolID);

        // get drives in pool and mark them available
        List<DiskDrive> disks = poolsToDiskMap.get(poolID);
        for (DiskDrive d : disks) {
            d.setAvailable(true);
            d.setVolGroupId(null);
        }
        // The pool list entry is removed last, through List.remove, which matches with equals
        // against a new StoragePool built from only the id.
        poolsToDiskMap.remove(poolID);
        // obliterate pool object
        this.pools.remove(new StoragePool(poolID));
    }

    public void removeVolume(String volId) {

        // Removes every volume equal to a Volume built from volId, from every pool. An id that is
        // not found changes nothing and raises no error.
        Volume dummy = new Volume(volId);
        Set<Map.Entry<String, List<Volume>>> entrySet = poolToVolumeMap.entrySet();
        for (Map.Entry<String, List<Volume>> entry : entrySet) {
            entry.getValue().remove(dummy);
        }
    }

    public String getDeviceType() {
        return "Test";
    }

    @Override
    public List<HbaPort> getStoragePorts() {
        // Returns the live hbaPorts list, which holds 12 ports after seeding: four fibre, four SAS
        // and four iSCSI.
        return hbaPorts;
    }

    public void addHost(CreateNewHostRequest request) throws SanModelException {
        String hgSymRef = null;

        //Select Host Group

        //Pass 1. Check Existing group Symbol ref
        HostGroup hgToUse = request.getGroupToUse();
        String newHostGroupName = request.getNewHostGroupName();

        // An existing group wins over a new name. With neither, hgSymRef stays null and the host
        // gets a null group id, which matches no mapping in getLunMappingsFor(Host).
        if (null != hgToUse) { // create in existing
            hgSymRef = hgToUse.getId();
        } else if (null != newHostGroupName && newHostGroupName.length() > 0) { // create new
            hgSymRef = doAddHostGroup(newHostGroupName);
        }

        // The host type is stored as the decimal string of its index, so index 2 becomes "2".
        // Seeded hosts store getCode() of the first host type instead.
        int typeIdNum = request.getHostType().getIndex();
        Host host = doAddHost(request.getName(), "" + typeIdNum, hgSymRef);

        // create ports
        for (GenericHostPort p : request.getPorts()) {
            this.addHostPort(host, p.getPortInfo());
        }
    }

    public void addHost(String name,
            String hostTypeId, HostGroup hostGroupId) throws SanModelException {
        // hostGroupId must be non-null, because its id is read directly.
        doAddHost(name, hostTypeId, hostGroupId.getId());
    }

    private Host doAddHost(String name, String hostTypeId,
            String hostGroupId) {
        Host host = new Host(UUID.randomUUID().toString(), name, hostTypeId, hostGroupId);
        hosts.add(host);
        return host;
    }

    public void addHost(String name, String hostTypeId) throws SanModelException {
        // The host joins the seeded default group, because its group id is built from
        // defaultGroupId in the same way makeTestArray1 builds that group's id.
        Host host = new Host(UUID.randomUUID().toString(), name, hostTypeId, ByteUtils.getHexString(defaultGroupId));
        hosts.add(host);
    }

    public void addHostGroup(String name) throws SanModelException {
        doAddHostGroup(name);
    }

    private String doAddHostGroup(String name) {
        // Returns the new random id so addHost(CreateNewHostRequest) can attach the host to the
        // group it just made. Duplicate names are accepted.
        String ret = UUID.randomUUID().toString();
        HostGroup group = new HostGroup(ret, name);
        hostGroups.add(group);
        return ret;
    }

    public List<HostGroup> getHostGroups() throws SanModelException {
        return hostGroups;
    }

    public List<HostType> getHostTypes() throws SanModelException {
        return hostTypes;
    }


    public List<Host> getHosts() throws SanModelException {
        return hosts;
    }

    public void addHostPort(Host host, HbaPort portInfo) throws SanModelException {

        throw new UnsupportedOperationException("Not supported yet.");
    }


    public void deleteHost(Host host) throws SanModelException {

        // Removes by equals only; LUN mappings whose target id is this host's id stay in mappings.
        hosts.remove(host);
    }

    public void deleteHostGroup(HostGroup hostGroup) throws SanModelException {

        hostGroups.remove(hostGroup);
    }

    public void moveHostToGroup(Host host, HostGroup group) throws SanModelException {

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void renameHost(Host host, String name) throws SanModelException {

        // Renames the object passed in. The stored host changes only if the caller passed the same
        // instance that hosts holds.
        host.setName(name);
    }

    public void renameHostGroup(HostGroup hostGroup, String name) throws SanModelException {

        hostGroup.setName(name);
    }

    public void renamePool(String poolId, String newName) throws SanModelException {

        // Linear scan by id over pools. An unknown id throws UnknownSanObjectException carrying
        // that id.
        StoragePool x = null;
        for (StoragePool p : pools) {
            if (p.getId().equals(poolId)) {
                x = p;
                break;
            }
        }

        if (x == null) {
            throw new UnknownSanObjectException(poolId);
        }

        x.setName(newName);
    }

    public void renameVolume(String volumeId, String newName) throws SanModelException {

        Set<Map.Entry<String, List<Volume>>> entrySet = poolToVolumeMap.entrySet();
        Volume x = null;
        for (Map.Entry<String, List<Volume>> entry : entrySet) {
            // break leaves only the inner loop, so the scan continues through the other pools. If
            // two volumes shared an id, the one found last would be renamed.
            for (Volume v : entry.getValue()) {
                if(v.getId().equals(volumeId)){
                    x = v;
                    break;
                }
            }
        }
        if (x == null) {
            throw new UnknownSanObjectException(volumeId);
        }

        x.setName(newName);
    }

    public List<Fan> getFans() {
        return fans;
    }

    public List<Battery> getBatteries() {
        return batteries;
    }

    public List<PowerSupply> getPowerSupplies() {
        return powerSupplies;
    }

    public List<HostBoard> getHostBoards() {
        return hostBoards;
    }

    private void makeTestArray1() {

        // These counts drive the seeded layout: 40 drives, 4 pools of 4 drives, 4 volumes per
        // pool, and 4 ports of each kind.
        int FCHbaPortCount = 4;
        int SasHbaPortCount = 4;
        int IScsiHbaPortCount = 4;
        int diskDriveCount = 40;
        long driveCapacity = 1000000000000L; // 1000 gigs

        Tray tray = new Tray("tray0");
        tray.setSerialNumber("123456");
        tray.setTrayId(1);
        this.trays.add(tray);
        tray = new Tray("tray1");
        tray.setSerialNumber("789012");
        tray.setTrayId(2);
        this.trays.add(tray);

        // init drives
        int slot = 1;
        // Each pass adds one drive to tray 1 and one to tray 2 at the same slot, and slot rises
        // only after the second. So pass 0 gives drive10 and drive20 in slot 1, pass 1 gives
        // drive11 and drive21 in slot 2, and so on up to slot 20. Ids are plain concatenation, so
        // pass 10 yields drive110.
        for (int i = 0; i < diskDriveCount / 2; i++) {
            DiskDrive d = new DiskDrive(driveCapacity, 7200, true, null, "driveserial" + i, false);
            d.setId("drive1" + i);
            d.setDriveType(DriveType.fibre);
            d.setMediaType(DriveMediaType.hdd);
            d.setTrayNumber(1);
            d.setWwn("wwn1"+i);
            d.setSlotNumber(slot);
            d.setManufacturer("Netapp");
            d.setFirmwareVersion("1.0");
            d.setStatus(DriveStatus.optimal);
            d.setModel("model"+i);
            drives.add(d);

            d = new DiskDrive(driveCapacity, 7200, true, null, "driveserial" + i, false);
            d.setId("drive2" + i);
            d.setDriveType(DriveType.fibre);
            d.setMediaType(DriveMediaType.hdd);
            d.setTrayNumber(2);
            d.setSlotNumber(slot++);
            d.setWwn("wwn2"+i);
            d.setManufacturer("Netapp");
            d.setFirmwareVersion("1.0");
            d.setStatus(DriveStatus.optimal);
            d.setModel("model"+i);
            drives.add(d);
        }

        // Create 4 pools with 4 drives each
        int poolCount = 4;
        int poolDriveCount = 4;
        int driveIndex = 0;
        int volumeCount = 100; // per pool
        long volumeSize = 2000000000L; // 2 gigs

        // Pool i takes the next four entries of the alternating drive list, indices 4i to 4i+3, so
        // pool 0 gets drive10, drive20, drive11 and drive21 from both trays. Sixteen drives end up
        // pooled, and the other 24 keep the state the DiskDrive constructor gave them.
        for (int i = 0; i < poolCount; i++) {

            String uuid = UUID.randomUUID().toString();
            // subList is copied into a new ArrayList so the map holds its own list rather than a
            // view backed by drives.
            List<DiskDrive> poolDrives = new ArrayList<DiskDrive>(drives.subList(driveIndex, driveIndex + poolDriveCount));
            // get pool drives and mark as unavailable
            for (DiskDrive d : poolDrives) {
                d.setAvailable(false);
                d.setVolGroupId(uuid);
            }
            driveIndex += poolDriveCount;

            String poolWwn = "pool" + i;
            RaidLevel rl = RaidLevel.five;
            long totalSpace = MiscUtils.calcRaidSpace(rl, poolDriveCount, driveCapacity);
            // report used space as if the pool held volumeCount volumes of volumeSize
            long spaceUsed = volumeCount * volumeSize;
            // With the numbers above, used space is 100 × 2,000,000,000 = 200,000,000,000 bytes.
            // Total space comes from calcRaidSpace for RAID 5 over four drives of
            // 1,000,000,000,000 bytes.
            StoragePool pool = new StoragePool(uuid, poolWwn, rl, VolumeGroupState.complete,
                    spaceUsed, totalSpace);
            pool.setWwn(poolWwn);
            pools.add(pool);
            poolsToDiskMap.put(uuid, poolDrives);

            // create poolDriveCount volumes for pool i
            List<Volume> vols = new ArrayList<Volume>();
            for (int j = 0; j < poolDriveCount; j++) {
                String volumeWwn = UUID.randomUUID().toString();
                // Names follow Pool:i-Vol:j, for example Pool:2-Vol:3, and the id is a second
                // random UUID separate from the wwn. (i % 2) + 1 puts pools 0 and 2 on controller
                // "1" and pools 1 and 3 on controller "2", so all volumes of one pool share a
                // controller.
                Volume v = new Volume("Pool:" + i + "-Vol:" + j, volumeSize, volumeWwn);
                v.setId(UUID.randomUUID().toString());

                // allocate volumes in round robin fashion
                v.setPreferedControllerId(""+((i % 2)+1));
                v.setCurrentControllerId(""+((i % 2)+1));
                v.setStoragePoolId(pool.getId());
                vols.add(v);
            }
            poolToVolumeMap.put(uuid, vols);
        }

        // init ports
        for (int i = 0; i < FCHbaPortCount; i++) {

            long fcWwnn = 0xFC00000000000011L;
            // The node name is the same for all four ports while the port name adds i, so the
            // ports differ only in their last hex digit. Controller ids alternate "1", "2", "1",
            // "2", and these ports go to storagePorts.
            long fcWwpn = 0xFC01000000000001L + i;
            FibreHbaPort fcPort = new FibreHbaPort(UUID.randomUUID().toString(), Long.toHexString(fcWwnn), Long.toHexString(fcWwpn));
            fcPort.setControllerId(String.valueOf((i % 2) + 1));
            storagePorts.add(fcPort);
        }

        // init ports
        for (int i = 0; i < FCHbaPortCount; i++) {
            
            // Both node and port name add i here, and these ports go to hbaPorts without a
            // controller id.
            long fcWwnn = 0xFC00000000000000L + i;
            long fcWwpn = 0xFC01000000000000L + i;
            FibreHbaPort fcPort = new FibreHbaPort(UUID.randomUUID().toString(), Long.toHexString(fcWwnn), Long.toHexString(fcWwpn));
            hbaPorts.add(fcPort);
        }

        // sas
        for (int i = 0; i < SasHbaPortCount; i++) {

            // Each SAS address is the base plus i, turned into text by Long.toHexString, which
            // writes no leading zeros.
            long sasAddr = 0x5A50000000000000L + i;
            SasHbaPort sasPort = new SasHbaPort(UUID.randomUUID().toString(), Long.toHexString(sasAddr));
            hbaPorts.add(sasPort);
        }

        // iscsi
        for (int i = 0; i < IScsiHbaPortCount; i++) {

            // Each iSCSI name ends in the hex form of the fixed number plus i, so the four names
            // differ only at the end.
            String iqn = "iqn:2010-05.com.lsi:naa."+ Long.toHexString(22827264 + i);
            IScsiHbaPort iScsiPort = new IScsiHbaPort(UUID.randomUUID().toString(), iqn);
            hbaPorts.add(iScsiPort);
        }

        // init host groups
        HostGroup defaultGroup = new HostGroup(ByteUtils.getHexString(defaultGroupId), "default");
        defaultGroup.setDefaultGroup(true);
        hostGroups.add(defaultGroup);
        // This group gets a random id; the hosts and LUN mappings that are not sent to the default
        // group below go here.
        HostGroup myGroup = new HostGroup(UUID.randomUUID().toString(), "myFirstGroup");
        hostGroups.add(myGroup);

        // init host types
        hostTypes.add(new HostType("LNX", 0));
        hostTypes.add(new HostType("VMWare", 0));
        hostTypes.add(new HostType("W2KNETNCL", 0));

        // init hosts
        for (int hostCnt = 0; hostCnt < 10; hostCnt++) {

            HostGroup groupForHost;
            // hostCnt % 3 == 0 puts hosts 0, 3, 6 and 9 in the default group; the other six go to
            // myFirstGroup.
            if (hostCnt % 3 == 0) {
                groupForHost = defaultGroup;
            } else {
                groupForHost = myGroup;
            }
            List<HbaPort> hostPorts = new ArrayList<HbaPort>();

            // The port kind is chosen in order. Multiples of 5 (hosts 0 and 5) get two iSCSI
            // ports, then multiples of 3 (hosts 3, 6 and 9) get two SAS ports, and hosts 1, 2, 4,
            // 7 and 8 get two fibre ports. Host 0 is a multiple of both and so gets iSCSI.
            if (hostCnt % 5 == 0) {
                String iqnBase = "iqn:2010-05.com.vmware:naa.";
                // Both iSCSI ports of a host carry the same name, since the same hostCnt is added
                // for each.
                hostPorts.add(new IScsiHbaPort(UUID.randomUUID().toString(), iqnBase + Long.toHexString(22827264 + hostCnt)));
                hostPorts.add(new IScsiHbaPort(UUID.randomUUID().toString(), iqnBase + Long.toHexString(22827264 + hostCnt)));
            } else if (hostCnt % 3 == 0) {
                long sasAddr = 0x5A50EE0000000000L;
                hostPorts.add(new SasHbaPort(UUID.randomUUID().toString(), Long.toHexString(sasAddr+hostCnt)));
                hostPorts.add(new SasHbaPort(UUID.randomUUID().toString(), Long.toHexString(sasAddr+hostCnt+1)));
            } else {
                // Fibre names step by hostCnt * 2 and the second port adds 1. Host 1 uses offsets
                // 2 and 3, and host 2 uses 4 and 5, so every host's pair is distinct.
                long fcWwnn = 0xFC00EE0000000000L + hostCnt * 2;
                long fcWwpn = 0xFC01EE0000000000L + hostCnt * 2;
                hostPorts.add(new FibreHbaPort(UUID.randomUUID().toString(), Long.toHexString(fcWwnn), Long.toHexString(fcWwpn)));
                hostPorts.add(new FibreHbaPort(UUID.randomUUID().toString(), Long.toHexString(fcWwnn+1), Long.toHexString(fcWwpn+1)));
            }
            // Every seeded host gets the code of the first host type and two ports.
            Host host = new Host(UUID.randomUUID().toString(), "Host"+hostCnt, hostTypes.get(0).getCode(), groupForHost.getId(), hostPorts);
            hosts.add(host);
        }

        // init lun mappings
        List<Volume> volList = null;
        try{
            volList = getVolumes();
        }catch(Exception ex){} // should not happen

        // Mappings follow getVolumes order, so the 16 seeded volumes get LUNs 0 to 15 by index.
        // Indices 0, 3, 6, 9, 12 and 15 map to the default group and the other ten to
        // myFirstGroup. No seeded mapping targets a host directly.
        for(int i=0;i<volList.size();i++){

            LunMapping m;
            if (i % 3 == 0) {
                 m = new LunMapping(UUID.randomUUID().toString(), volList.get(i).getId(), defaultGroup.getId(), i);
            } else {
                 m = new LunMapping(UUID.randomUUID().toString(), volList.get(i).getId(), myGroup.getId(), i);
            }
            mappings.add(m);
        }
    }

    public void addLunMapping(Host host, MappableObject vol, int lun) throws SanModelException {

        // The host id is stored as the target id, so the first lookup in getLunMappingsFor(Host)
        // finds it. The lun number is not checked against existing mappings.
        LunMapping mapping = new LunMapping(UUID.randomUUID().toString(), vol.getId(), host.getId(), lun);
        mappings.add(mapping);
    }

    public void addLunMapping(HostGroup hostGroup, MappableObject vol, int lun) throws SanModelException {

        // The group id becomes the target id, as in the seeded mappings; hosts in the group pick
        // it up through getLunMappingsFor(Host).
        LunMapping mapping = new LunMapping(UUID.randomUUID().toString(), vol.getId(), hostGroup.getId(), lun);
        mappings.add(mapping);
    }

    public void deleteLunMapping(LunMapping lunMapping) throws SanModelException {

        mappings.remove(lunMapping);
    }

    public List<LunMapping> getLunMappings() throws SanModelException {
        // Returns the live list. The two private lookups below scan it in full on each call.
        return mappings;
    }

    public List<LunMapping> getLunMappings(List<? extends MappableObject> volumes) throws SanModelException {

        // Only the first mapping found for each volume is kept, and volumes with no mapping add
        // nothing, so the result can be shorter than volumes.
        List<LunMapping> lunMappings = new ArrayList<LunMapping>();
        for (MappableObject volume : volumes) {
            List<LunMapping> volMapping = this.getLunMappingsForVolume(volume.getId());
            if (!volMapping.isEmpty()) {
                lunMappings.add(volMapping.get(0));
            }
        }

        return lunMappings;
    }

    public List<LunMapping> getLunMappingsFor(Host h) throws SanModelException {

        // get host mappings
        List<LunMapping> hostMappings = this.getLunMappingsForTarget(h.getId());

        // include host group mappings
        List<LunMapping> hostGroupMappings = this.getLunMappingsForTarget(h.getGroupId());

        // Direct host mappings come first, followed by those of the host's group.
        List<LunMapping> ret = new ArrayList<LunMapping>(hostMappings);
        ret.addAll(hostGroupMappings);

        return ret;
    }

    public List<LunMapping> getLunMappingsFor(HostGroup h) throws SanModelException {
        return this.getLunMappingsForTarget(h.getId());
    }

    /**
     * Matches by equals on the target id string, so a null argument matches nothing.
     */
    private List<LunMapping> getLunMappingsForTarget(String targetIdString) throws SanModelException {

        List<LunMapping> lunMappings = new ArrayList<LunMapping>();
        for (LunMapping x : this.getLunMappings()) {
            if (x.getTargetId().equals(targetIdString)) {
                lunMappings.add(x);
            }
        }
        return lunMappings;
    }

    private List<LunMapping> getLunMappingsForVolume(String volIdString) throws SanModelException {

        List<LunMapping> lunMappings = new ArrayList<LunMapping>();
        for (LunMapping x : this.getLunMappings()) {
            if (x.getVolumeId().equals(volIdString)) {
                lunMappings.add(x);
            }
        }
        return lunMappings;
    }

    /**
     * Returns a new empty list on each call and ignores the array state.
     */
    public List<HbaPort> getUnconfiguredHostPorts() throws SanModelException {
        return new ArrayList<HbaPort>();
    }

    public List<FreeExtent> getFreeExtents(StoragePool pool) throws SanModelException {
        return new ArrayList<FreeExtent>();
    }

    public void updatePassword(String passwd) {
        // not supported
    }

    public List<PremiumFeatureType> getSupportedFeatures() {
        return new ArrayList<PremiumFeatureType>();
    }

    public List<AccessVolume> getAccessVolumes() throws SanModelException {
        return new ArrayList<AccessVolume>();
    }


    /**
     * This and each event query below return a new empty list, whatever the sequence number,
     * count, filter, priority or locale.
     */
    public List<MelEvent> getCriticalMelEvents(long startSeqNum,
            int numberToGet, boolean unique) throws SanModelException {
        return new ArrayList<MelEvent>();
    }


    public List<MelEvent> getMelEvents(long startSeqNum,
            int numberToGet) throws SanModelException {
        return new ArrayList<MelEvent>();
    }


    public List<MelEvent> getMelEvents(long startSeqNum, int numberToGet,
            Set<Integer> componentTypeFilter) throws SanModelException {
        return new ArrayList<MelEvent>();
    }


    public List<MelEvent> getUniqueMelEvents(long startSeqNum,
            int numberToGet) throws SanModelException {
        return new ArrayList<MelEvent>();
    }

    public List<MelEvent> getCriticalMelEvents(long startSeqNum,
            int numberToGet, boolean unique, Locale locale) throws SanModelException {
        return new ArrayList<MelEvent>();
    }

    public List<MelEvent> getMelEvents(long startSeqNum,
            int numberToGet, Locale locale) throws SanModelException {
        return new ArrayList<MelEvent>();
    }

    public List<MelEvent> getUniqueMelEvents(long startSeqNum,
            int numberToGet, Locale locale) throws SanModelException {
        return new ArrayList<MelEvent>();
    }

    /**
     * Always 0, consistent with the empty event queries.
     */
    public int getAvailableEventCount() {
        return 0;
    }

    /**
     * Built fresh on each call, with the single url "localhost" and the array id.
     */
    public ArrayMetaData getInfo() {

        ArrayMetaData adata = new ArrayMetaData();
        adata.addUrl("localhost");
        adata.setId(getId());

        return adata;
    }


    @Override
    public StorageDeviceIdBundle getIdBundle() {
        // Fixed values that do not depend on the array id.
        return new StorageDeviceIdBundle("10.1", "LSI", "Test Array");
    }

    /**
     * Returns true for every argument, while verifyNewPassword below returns false for every
     * argument.
     */
    public boolean verifyPassword(boolean currentPwdState) {
        return true;
    }

    public void updatePassword(String oldPasswd, String newPasswd) {
        // not supported
    }

    public int getPremiumFeatureMax(PremiumFeatureType type) throws SanModelException {
        return 0; // not supported
    }

    /**
     * Ignores forceCacheReload and returns null, unlike getPools(), which returns the live list.
     */
    public List<StoragePool> getPools(boolean forceCacheReload) throws SanModelException {
        return null; // not supported
    }

    /**
     * Returns null for any pool, unlike getVolumes(pool), which returns the stored list or throws.
     */
    public List<Volume> getVolumes(StoragePool pool, boolean forceCacheReload) throws SanModelException {
        return null; // not supported
    }

    public void addMetaVolume(String poolId, String name) throws SanModelException {
        // not supported
    }

    public ArrayParameters getArrayParameters() {
        return null; // not supported
    }

    public long getConfigGen() {
        return 0L; // not supported
    }

    /**
     * Linear scan by id that returns null when no pool matches.
     */
    private StoragePool getPool(String poolId) {

        StoragePool ret = null;
        for (StoragePool p : pools) {
            if (p.getId().equals(poolId)) {
                ret = p;
                break;
            }
        }
        return ret;
    }

    public List<DiskIOStats> getDiskIOStats(String diskId) throws SanModelException {

        // Drives are looked up by id, for example "drive10". An unknown id and a drive in no pool
        // both give an empty list rather than an error.
        DiskDrive drive = null;
        for (DiskDrive d : drives) {
            if (d.getId().equals(diskId)) {
                drive = d;
                break;
            }
        }


        List<DiskIOStats> ret = new ArrayList<DiskIOStats>();
        // volGroupId is set only for pooled drives, and addPool and removePool keep it pointing at
        // a pool in pools, so getPool below finds a pool for drives changed only through those
        // methods. With seeded data, 16 of the 40 drives produce stats.
        if( drive != null && drive.getVolGroupId() != null){

            DiskIOStats stats = new DiskIOStats();
            stats.setArrayId(this.id);
            stats.setArrayWWN(getWwn());
            stats.setDiskId(drive.getId());
            stats.setDiskManufacture("netapp");
            stats.setDiskSoftwareVersion("na101");
            stats.setDriveWWN(drive.getWwn());
            // Every counter is 0.0 and both timestamps are the current time, so no history carries
            // over between calls.
            stats.setIdleTime(0.0);
            stats.setLastResetTime(new Date());
            stats.setObservedTime(new Date());
            stats.setOtherOps(0.0);
            stats.setOtherTimeMax(0.0);
            stats.setOtherTimeTotal(0.0);
            stats.setOtherTimeTotalSq(0.0);
            stats.setReadBytes(0.0);
            stats.setReadOps(0.0);
            stats.setReadTimeMax(0.0);
            stats.setReadTimeTotal(0.0);
            stats.setReadTimeTotalSq(0.0);
            stats.setRecoveredErrors(0.0);
            stats.setRetriedIos(0.0);
            stats.setSerialNumber(drive.getSerialNumber());
            stats.setSlot(drive.getSlotNumber());
            stats.setTimeouts(0.0);
            stats.setTrayId(""+drive.getTrayNumber());
            stats.setUnrecoveredErrors(0.0);
            stats.setVolGroupId(drive.getVolGroupId());
            // The drive's volGroupId is the pool id, which is why getPool searches by id.
            StoragePool p = getPool(drive.getVolGroupId());
            stats.setVolGroupName(p.getName());
            stats.setVolGroupWWN(p.getWwn());
            stats.setWriteBytes(0.0);
            stats.setWriteOps(0.0);
            stats.setWriteTimeMax(0.0);
            stats.setWriteTimeTotal(0.0);
            stats.setWriteTimeTotalSq(0.0);    
            ret.add(stats);
        }

        return ret;
    }

    @Override
    public List<DiskIOStats> getDiskIOStats(Collection<String> diskIds) throws SanModelException {

        List<DiskIOStats> ret = new ArrayList<DiskIOStats>();
        // Ids are handled one at a time in the given order. Duplicate ids give duplicate entries,
        // and unknown ids add nothing.
        for (String id : diskIds) {
            ret.addAll(this.getDiskIOStats(id));
        }

        return ret;
    }

    public List<DiskIOStats> getAllDiskIOStats() throws SanModelException {

        // Collects all 40 seeded drive ids, but only pooled drives produce entries.
        List<String> ids = new ArrayList<String>();
        for (DiskDrive d : this.drives) {
            ids.add(d.getId());
        }


        return this.getDiskIOStats(ids);
    }

    /**
     * Does nothing, because no counters are kept.
     */
    public void resetCumulativeStatistics() throws SanModelException {
    }

    public String getModel() throws SanModelException {
        return null; 
    }

    public boolean verifyNewPassword(String newPwd) {
        return false;
    }

    public List<VolumeIOStats> getVolumeIOStats(Collection<String> volumeIds) throws SanModelException {
        List<VolumeIOStats> ret = new ArrayList<VolumeIOStats>();
        for (String id : volumeIds) {
            // Results for each id are appended in the given order; unknown ids add nothing.
            ret.addAll(this.getVolumeIOStats(id));
        }

        return ret;
    }

    public List<VolumeIOStats> getVolumeIOStats(String volumeId) throws SanModelException {

        List<VolumeIOStats> ret = new ArrayList<VolumeIOStats>();

        // getVolumes builds a fresh combined list on every call, so looking up n volumes one at a
        // time scans about n × n entries. For the 16 seeded volumes that is up to 256 comparisons.
        List<Volume> volumes = this.getVolumes();

        Volume theVolume = null;
        for (Volume v : volumes) {
            if (v.getId().equals(volumeId)) {
                theVolume = v;
                break;
            }
        }

        // An unknown volume id gives an empty list. A match yields one entry holding the array id
        // and wwn, with every counter 0.0.
        if (theVolume != null && theVolume.getId() != null) {
            VolumeIOStats stats = new VolumeIOStats();
            stats.setArrayId(this.id);
            stats.setArrayWwn(getWwn());
            stats.setIdleTime(0.0);
            stats.setLastResetTime(new Date());
            stats.setObservedTime(new Date());
            stats.setOtherOps(0.0);
            stats.setOtherTimeMax(0.0);
            stats.setOtherTimeTotal(0.0);
            stats.setOtherTimeTotalSq(0.0);
            stats.setReadBytes(0.0);
            stats.setReadOps(0.0);
            stats.setReadTimeMax(0.0);
            stats.setReadTimeTotal(0.0);
            stats.setReadTimeTotalSq(0.0);
            stats.setReadHitBytes(0.0);
            stats.setReadHitOps(0.0);
            stats.setReadHitTimeMax(0.0);
            stats.setReadHitTimeTotal(0.0);
            stats.setReadHitTimeTotalSq(0.0);
            stats.setWriteBytes(0.0);
            stats.setWriteOps(0.0);
            stats.setWriteTimeMax(0.0);
            stats.setWriteTimeTotal(0.0);
            stats.setWriteTimeTotalSq(0.0);
            stats.setWriteHitBytes(0.0);
            stats.setWriteHitOps(0.0);
            stats.setWriteHitTimeMax(0.0);
            stats.setWriteHitTimeTotal(0.0);
            stats.setWriteHitTimeTotalSq(0.0);
            stats.setErrRedundancyChkIndeterminateReads(0.0);
            stats.setErrRedundancyChkRecoveredReads(0.0);
            stats.setErrRedundancyChkUnrecoveredReads(0.0);
            ret.add(stats);
        }

        return ret;
    }

    public List<VolumeIOStats> getAllVolumeIOStats() throws SanModelException{

        // With the seeded data this returns 16 entries, one per volume, each found through the
        // lookup above.
        List<String> ids = new ArrayList<String>();
        List<Volume> volumes = this.getVolumes();

        for(Volume v:volumes){
            ids.add(v.getId());
        }

        return this.getVolumeIOStats(ids);
    }

    public boolean isInband() throws SanModelException {
        return false;
    }

    /**
     * Returns null for every id; getTrays is the only source of trays.
     */
    public Tray getTrayById(String trayId) throws SanModelException {
        return null;
    }

    public void changeUrls(List<String> newUrls) {
    }

    public Long getAnyControllerTime() throws SanModelException {
       return null;
    }

    /**
     * This and getSupportedCapabilities return null rather than an empty list, so callers must
     * handle null.
     */
    public List<TargetPortal> getTargetPortals(String iSCSIName) throws SanModelException {
        return null;
    }
	
    public void redistributeVolumes() throws SanModelException {
    }

    public void changeUrls(ArrayMetaData newInfo) {
    }

    public List<ArrayCapability> getSupportedCapabilities() throws SanModelException {
        return null;
    }
 
  public void assignVolumeOwnership(MappableObject volume, String controllerId) throws SanModelException {
    }
  
  public MelEventCount getAllEventCounts() throws SanModelException {
      
      // The counts are fixed constructor arguments and do not depend on any stored events.
      return new MelEventCount(25, 25, 25, 25, 100);
        
    }
  
  public List<MelEvent> getMelEventsWithPriority(long startSeqNum, int numberToGet,
                                                       Locale locale, int priority) throws SanModelException {
      return new ArrayList<MelEvent>();
  }
    
  /**
   * Returns a new empty list, and resetIBStatsBaseline below does nothing.
   */
  public List<IbInterfaceStats> getIbInterfaceStats() throws SanModelException {
        
        return new ArrayList<IbInterfaceStats>();
  }
  public void resetIBStatsBaseline() throws SanModelException {
      
  }
}
