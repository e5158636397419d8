/*
 * Runs every child plugin at once, and answers cutout, id and config queries with the values of
 * the first plugin in the plugins map, or null when it is empty. When a plugin reports a result,
 * the base class handles it first, then only that plugin is stopped and the UI is notified with
 * its cutout rectangle and id.
 */
package io.anyline.view;

import io.anyline.plugin.ScanResult;

import java.util.Iterator;

/**
 * Sub class of {@link AbstractScanViewPluginComposite}. <br/>
 * A PluginComposite implementation that starts all Plugins in parallel at the same time
 */
public class ParallelScanViewComposite extends AbstractScanViewPluginComposite {

    @Override
    protected boolean allPluginsReported(ScanResult upcomingResult) {
        return super.allPluginsReported(upcomingResult);
    }

    @Override
    public CutoutRect getCutoutRect() {
        // "First" follows the iteration order of the inherited plugins map, so which child
        // supplies the cutout and id depends on that map's ordering.
        Iterator<AbstractScanViewPlugin> itr = plugins.values().iterator();
        if (itr.hasNext()){
            return itr.next().getCutoutRect();
        }else{
            return null;
        }
    }

    @Override
    public String getId() {
        Iterator<AbstractScanViewPlugin> itr = plugins.values().iterator();
        if (itr.hasNext()){
            return itr.next().getId();
        }else{
            return null;
        }
    }

    @Override
    public ScanViewPluginConfig getScanViewPluginConfig() {
        if (plugins != null && !plugins.isEmpty()){
            return ((AbstractScanViewPlugin)plugins.values().toArray()[0]).getScanViewPluginConfig();
        }else{
            return null;
        }
    }

    @Override
    protected void handlePluginResult(ScanResult scanResult) {
        super.handlePluginResult(scanResult);
        String pluginId = scanResult.getPluginId();
        plugins.get(pluginId).stop();
        notifyUIChange(plugins.get(pluginId).getCutoutRect(), pluginId);
    }

    @Override
    public void start() {
        for (AbstractScanViewPlugin scanViewPlugin : plugins.values()) {
            scanViewPlugin.start();
        }
    }

    public ParallelScanViewComposite(String id){
        super(id);
    }
}
